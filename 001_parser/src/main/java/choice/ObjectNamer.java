/*
 * Names any object by the result of its toString method.
 */
package choice;

import conversion.Namer;

public class ObjectNamer implements Namer<Object> {
	public String getName(Object t) { return t.toString(); }
}
