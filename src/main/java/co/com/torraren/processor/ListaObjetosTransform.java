/*
 * Rewrites a list of row maps so each keeps only area name, date and a text satisfaction label in
 * place of the numeric score. Each row is copied into a fresh map, and its score is compared as
 * text against six exact values: 98 gives Muy satisfecho, 90 Satisfecho, 70 or 80 Aceptable, 45 or
 * 50 Muy insatisfecho. Any other score leaves the label key absent. The list of new maps replaces
 * the message body.
 */
package co.com.torraren.processor;

import co.com.torraren.model.FiltrosRegistros;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.camel.Exchange;
import org.apache.camel.Message;
import org.apache.camel.Processor;

public class ListaObjetosTransform implements Processor {

    @Override
    public void process(Exchange exchange) throws Exception {
    Message inMessage = exchange.getIn();
    
    //Tranformacion de los datos
    ArrayList<Map<String, Object>> lista = inMessage.getBody(ArrayList.class);
    ArrayList<Map<String, Object>> filtroTransform = new ArrayList<>();
    // Every row must hold a non-null nivel_Satisfaccion, because toString is called on it before
    // any comparison.
    for (Map<String, Object> map: lista) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("nombre_Area", map.get("nombre_Area"));
        data.put("fecha_registro", map.get("fecha_registro"));
        // Matching is by exact text, so 98 gets a label while 99, or 98.0 from a Double, adds no
        // nivel_Satisfaccion key at all.
        if(map.get("nivel_Satisfaccion").toString().equals("98")){
            data.put("nivel_Satisfaccion", "Muy satisfecho");
        }
        if(map.get("nivel_Satisfaccion").toString().equals("90")){
            data.put("nivel_Satisfaccion", "Satisfecho");
        }
        if(map.get("nivel_Satisfaccion").toString().equals("80")){
            data.put("nivel_Satisfaccion", "Aceptable");
        }
        if(map.get("nivel_Satisfaccion").toString().equals("70")){
            data.put("nivel_Satisfaccion", "Aceptable");
        }
        if(map.get("nivel_Satisfaccion").toString().equals("45")){
            data.put("nivel_Satisfaccion", "Muy insatisfecho");
        }
        if(map.get("nivel_Satisfaccion").toString().equals("50")){
            data.put("nivel_Satisfaccion", "Muy insatisfecho");
        }
        filtroTransform.add(data);
    }
    inMessage.setBody(filtroTransform);
    
    
    //Modelo de la respuesta de la api rest
    ArrayList<FiltrosRegistros> filtrosResponse = new ArrayList<>();
    
    // Re-reads the list just set at the previous step, so these maps already carry labels instead
    // of scores.
    ArrayList<Map<String,String>> lista2 = inMessage.getBody(ArrayList.class);
    for (Map<String,String> map: lista2) {
        
        FiltrosRegistros filtros = new FiltrosRegistros();
        filtros.setNombre_Area(map.get("nombre_Area"));
        filtros.setFecha_registro(map.get("fecha_registro"));
        filtros.setNivel_Satisfaccion(map.get("nivel_Satisfaccion"));
        
        filtrosResponse.add(filtros);
        
    }
    // The body ends as the list of transformed maps.
    inMessage.setBody(lista2);
    
    }
    
}
