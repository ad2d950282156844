/*
 * Checked exception that carries only a message, handed straight to Exception.
 */
package co.com.torraren.exceptions;

public class ProcedureExcepcion  extends Exception{

    public ProcedureExcepcion(String message) {
        super(message);
    }
}
