/*
 * Bean wrapping a single average value, kept as a string rather than a number.
 */
package co.com.torraren.model;

public class PromedioGeneral {
    
    private String promedio;

    public String getPromedio() {
        return promedio;
    }

    public void setPromedio(String promedio) {
        this.promedio = promedio;
    }    
}
