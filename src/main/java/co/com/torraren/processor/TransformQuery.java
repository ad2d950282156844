/*
 * Prepares a JDBC call: each method reads filter values from message headers, loads SQL text from
 * a property placeholder, puts the values into the CamelJdbcParameters header as a named-parameter
 * map and sets the SQL as the body. The six public methods beside process cover combinations of
 * area, date-range and satisfaction filters, each with its own placeholder key. Every header a
 * method reads must be present, since toString on a missing one throws NullPointerException.
 */
package co.com.torraren.processor;

import java.util.Map;

import org.apache.camel.Exchange;
import org.apache.camel.Processor;

public class TransformQuery  implements Processor{
    
    /**
     * Area-only filter; the areas header is passed through as text unchanged unless it equals 18.
     */
    @Override
    public void process(Exchange exchange) throws Exception {
        

        String headerAreas = exchange.getIn().getHeader("areas").toString();
        
        // "18" selects every area
        if (headerAreas.equals("18")) {
            // The expansion stays one comma-separated string bound to the single areas parameter,
            // so the query receives all seventeen ids inside one value.
            headerAreas = "1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17";
        }
        
        // The SQL text lives in configuration; only this key differs between the methods of this
        // class.
        String query = exchange.getContext().resolvePropertyPlaceholders("{{quickstart.queryFiltroAreas}}");
        
        // Map.of yields an immutable map and rejects null values, though toString above already
        // fails first on a missing header.
        exchange.getIn().setHeader("CamelJdbcParameters", Map.of("areas", headerAreas));
        
        // Replacing the body discards the incoming content, so only the SQL text remains.
        exchange.getIn().setBody(query); 
      
    }
    
    /**
     * Date-range filter: fechaI and fechaF are bound as strings exactly as received, with no
     * parsing and no check that the start precedes the end.
     */
    public void fechas(Exchange exchange) throws Exception {
        

        String headerFechaInicio = exchange.getIn().getHeader("fechaI").toString();
        
        String headerFechaFinal = exchange.getIn().getHeader("fechaF").toString();
        
        String query = exchange.getContext().resolvePropertyPlaceholders("{{quickstart.queryConsultaTiempo}}");
        
        exchange.getIn().setHeader("CamelJdbcParameters", Map.of("fechaI", headerFechaInicio, "fechaF", headerFechaFinal));
        
        exchange.getIn().setBody(query);
    }
    
    /**
     * Satisfaction filter; the level header is bound as text, so the value goes through as the
     * caller wrote it.
     */
    public void nivelSatisfaccion(Exchange exchange) throws Exception {
        

        String nivelSatisfaccion = exchange.getIn().getHeader("nivelSatisfaccion").toString();
        
        String query = exchange.getContext().resolvePropertyPlaceholders("{{quickstart.queryNivelSatisfaccion}}");
        
        exchange.getIn().setHeader("CamelJdbcParameters", Map.of("nivelSatisfaccion", nivelSatisfaccion));
        
        exchange.getIn().setBody(query);
    }
    
    
    /**
     * Combines all three filters into four named parameters, with the same 18 expansion for areas;
     * all four headers must be present.
     */
    public void allFilters(Exchange exchange) throws Exception {
        

        String headerAreas = exchange.getIn().getHeader("areas").toString();
        
        if (headerAreas.equals("18")) {
            headerAreas = "1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17";
        }
        
        String nivelSatisfaccion = exchange.getIn().getHeader("nivelSatisfaccion").toString();
        
        String headerFechaInicio = exchange.getIn().getHeader("fechaI").toString();
        
        String headerFechaFinal = exchange.getIn().getHeader("fechaF").toString();
        
        String query = exchange.getContext().resolvePropertyPlaceholders("{{quickstart.queryAllFilters}}");
        
        exchange.getIn().setHeader("CamelJdbcParameters", Map.of("areas", headerAreas, "nivelSatisfaccion", nivelSatisfaccion,
                "fechaI", headerFechaInicio, "fechaF", headerFechaFinal));
        
        exchange.getIn().setBody(query); 
      
    }
    
    /**
     * Areas plus date range, with the same 18 expansion as process.
     */
    public void areasFechas(Exchange exchange) throws Exception {
        

        String headerAreas = exchange.getIn().getHeader("areas").toString();
        
        if (headerAreas.equals("18")) {
            headerAreas = "1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17";
        }
        
        String headerFechaInicio = exchange.getIn().getHeader("fechaI").toString();
        
        String headerFechaFinal = exchange.getIn().getHeader("fechaF").toString();
        
        String query = exchange.getContext().resolvePropertyPlaceholders("{{quickstart.queryAreasFechas}}");
        
        exchange.getIn().setHeader("CamelJdbcParameters", Map.of("areas", headerAreas, "fechaI", headerFechaInicio,
                "fechaF", headerFechaFinal));
        
        exchange.getIn().setBody(query); 
      
    }
    
    /**
     * Areas plus satisfaction level, again expanding 18 to the full id list.
     */
    public void areasNivelSatisfaccion(Exchange exchange) throws Exception {
        

        String headerAreas = exchange.getIn().getHeader("areas").toString();
        
        if (headerAreas.equals("18")) {
            headerAreas = "1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17";
        }
        
        String nivelSatisfaccion = exchange.getIn().getHeader("nivelSatisfaccion").toString();
        
        String query = exchange.getContext().resolvePropertyPlaceholders("{{quickstart.queryAreasNivelSatisfaccion}}");
        
        exchange.getIn().setHeader("CamelJdbcParameters", Map.of("areas", headerAreas, "nivelSatisfaccion", nivelSatisfaccion));
        
        exchange.getIn().setBody(query); 
      
    }
    
    /**
     * Dates plus satisfaction level; no areas header is read or bound here.
     */
    public void fechasNivelSatisfaccion(Exchange exchange) throws Exception {
        

        String nivelSatisfaccion = exchange.getIn().getHeader("nivelSatisfaccion").toString();
        
        String headerFechaInicio = exchange.getIn().getHeader("fechaI").toString();
        
        String headerFechaFinal = exchange.getIn().getHeader("fechaF").toString();
        
        String query = exchange.getContext().resolvePropertyPlaceholders("{{quickstart.queryFechasNivelSatisfaccion}}");
        
        exchange.getIn().setHeader("CamelJdbcParameters", Map.of("nivelSatisfaccion", nivelSatisfaccion,
                "fechaI", headerFechaInicio, "fechaF", headerFechaFinal));
        
        exchange.getIn().setBody(query); 
      
    }
}
