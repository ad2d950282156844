/*
 * Mutable bean holding one record's area name, registration date and satisfaction level, all as
 * strings; the underscore field names match the map keys that ListaObjetosTransform reads.
 */
package co.com.torraren.model;

public class FiltrosRegistros {
    
    private String nombre_Area;
    private String fecha_registro;
    /**
     * Holds a text label or null, never a number, when filled from ListaObjetosTransform's
     * transformed maps.
     */
    private String nivel_Satisfaccion;

    public String getNombre_Area() {
        return nombre_Area;
    }

    public void setNombre_Area(String nombre_Area) {
        this.nombre_Area = nombre_Area;
    }

    public String getFecha_registro() {
        return fecha_registro;
    }

    public void setFecha_registro(String fecha_registro) {
        this.fecha_registro = fecha_registro;
    }

    public String getNivel_Satisfaccion() {
        return nivel_Satisfaccion;
    }

    public void setNivel_Satisfaccion(String nivel_Satisfaccion) {
        this.nivel_Satisfaccion = nivel_Satisfaccion;
    }
}
