package co.com.torraren.processor;

import org.apache.camel.Exchange;
import org.apache.camel.Processor;

public class TransformQuery  implements Processor{
    
    @Override
    public void process(Exchange exchange) throws Exception {
        

        String headerAreas = exchange.getIn().getHeader("areas").toString();
        
        // "18" selects every area
        if (headerAreas.equals("18")) {
            headerAreas = "1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17";
        }
        
        String query = exchange.getContext().resolvePropertyPlaceholders("{{quickstart.queryFiltroAreas}}");
        
        query = String.format(query, headerAreas);
        
        exchange.getIn().setBody(query); 
      
    }
    
    public void fechas(Exchange exchange) throws Exception {
        

        String headerFechaInicio = exchange.getIn().getHeader("fechaI").toString();
        
        String headerFechaFinal = exchange.getIn().getHeader("fechaF").toString();
        
        String query = exchange.getContext().resolvePropertyPlaceholders("{{quickstart.queryConsultaTiempo}}");
        
        query = String.format(query, headerFechaInicio, headerFechaFinal);
        
        exchange.getIn().setBody(query);
    }
    
    public void nivelSatisfaccion(Exchange exchange) throws Exception {
        

        String nivelSatisfaccion = exchange.getIn().getHeader("nivelSatisfaccion").toString();
        
        String query = exchange.getContext().resolvePropertyPlaceholders("{{quickstart.queryNivelSatisfaccion}}");
        
        query = String.format(query, nivelSatisfaccion);
        
        exchange.getIn().setBody(query);
    }
    
    
    public void allFilters(Exchange exchange) throws Exception {
        

        String headerAreas = exchange.getIn().getHeader("areas").toString();
        
        if (headerAreas.equals("18")) {
            headerAreas = "1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17";
        }
        
        String nivelSatisfaccion = exchange.getIn().getHeader("nivelSatisfaccion").toString();
        
        String headerFechaInicio = exchange.getIn().getHeader("fechaI").toString();
        
        String headerFechaFinal = exchange.getIn().getHeader("fechaF").toString();
        
        String query = exchange.getContext().resolvePropertyPlaceholders("{{quickstart.queryAllFilters}}");
        
        query = String.format(query, headerAreas, nivelSatisfaccion, headerFechaInicio, headerFechaFinal);
        
        exchange.getIn().setBody(query); 
      
    }
    
    public void areasFechas(Exchange exchange) throws Exception {
        

        String headerAreas = exchange.getIn().getHeader("areas").toString();
        
        if (headerAreas.equals("18")) {
            headerAreas = "1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17";
        }
        
        String headerFechaInicio = exchange.getIn().getHeader("fechaI").toString();
        
        String headerFechaFinal = exchange.getIn().getHeader("fechaF").toString();
        
        String query = exchange.getContext().resolvePropertyPlaceholders("{{quickstart.queryAreasFechas}}");
        
        query = String.format(query, headerAreas, headerFechaInicio, headerFechaFinal);
        
        exchange.getIn().setBody(query); 
      
    }
    
    public void areasNivelSatisfaccion(Exchange exchange) throws Exception {
        

        String headerAreas = exchange.getIn().getHeader("areas").toString();
        
        if (headerAreas.equals("18")) {
            headerAreas = "1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17";
        }
        
        String nivelSatisfaccion = exchange.getIn().getHeader("nivelSatisfaccion").toString();
        
        String query = exchange.getContext().resolvePropertyPlaceholders("{{quickstart.queryAreasNivelSatisfaccion}}");
        
        query = String.format(query, headerAreas, nivelSatisfaccion);
        
        exchange.getIn().setBody(query); 
      
    }
    
    public void fechasNivelSatisfaccion(Exchange exchange) throws Exception {
        

        String nivelSatisfaccion = exchange.getIn().getHeader("nivelSatisfaccion").toString();
        
        String headerFechaInicio = exchange.getIn().getHeader("fechaI").toString();
        
        String headerFechaFinal = exchange.getIn().getHeader("fechaF").toString();
        
        String query = exchange.getContext().resolvePropertyPlaceholders("{{quickstart.queryFechasNivelSatisfaccion}}");
        
        query = String.format(query, nivelSatisfaccion, headerFechaInicio, headerFechaFinal);
        
        exchange.getIn().setBody(query); 
      
    }
}
