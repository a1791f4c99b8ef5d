/*
 * Pairs a name with a code, and toString renders both on two lines for list rows.
 */
package Util;

public class Codigo {

	private String Nombre;
	private String Codigo;

	public Codigo(String Nombre, String Codigo) {
		this.Nombre = Nombre;
		this.Codigo = Codigo;
	}

	@Override
	public String toString() {
		return Nombre + "\n" + Codigo;
	}
}
