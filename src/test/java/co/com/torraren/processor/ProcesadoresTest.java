package co.com.torraren.processor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.camel.Exchange;
import org.apache.camel.impl.DefaultCamelContext;
import org.apache.camel.support.DefaultExchange;
import org.junit.jupiter.api.Test;

class ProcesadoresTest {

    private final Exchange exchange = new DefaultExchange(new DefaultCamelContext());

    @Test
    @SuppressWarnings("unchecked")
    void listaObjetosTransformEtiquetaCadaNivel() throws Exception {
        List<Map<String, Object>> filas = new ArrayList<>();
        for (int nivel : new int[] {98, 90, 80, 70, 50, 45}) {
            filas.add(Map.of("nivel_Satisfaccion", nivel));
        }
        exchange.getIn().setBody(filas);
        new ListaObjetosTransform().process(exchange);
        List<Object> etiquetas = new ArrayList<>();
        for (Map<String, Object> fila : (List<Map<String, Object>>) exchange.getIn().getBody()) {
            etiquetas.add(fila.get("nivel_Satisfaccion"));
        }
        assertEquals(List.of("Muy satisfecho", "Satisfecho", "Aceptable", "Aceptable", "Muy insatisfecho",
                "Muy insatisfecho"), etiquetas);
    }
}
