/*
 * Empty class that declares no fields, methods or constructors of its own.
 */
package cat.entradespiscina.usuaris;

public class DataBindingTriggerClass {
}
