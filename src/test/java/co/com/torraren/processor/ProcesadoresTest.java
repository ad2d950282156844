/*
 * Unit tests for the two labelling processors on a bare exchange, with no routes running:
 * ListaObjetosTransform replaces nivel_Satisfaccion in each row with a label, and
 * TransformProcessor replaces the number in a promedio JSON string.
 */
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

    /**
     * The same exchange is reused; each case sets its body before processing.
     */
    private final Exchange exchange = new DefaultExchange(new DefaultCamelContext());

    @Test
    @SuppressWarnings("unchecked")
    void listaObjetosTransformEtiquetaCadaNivel() throws Exception {
        List<Map<String, Object>> filas = new ArrayList<>();
        // Both 80 and 70 fall in the Aceptable band, and both 50 and 45 in Muy insatisfecho.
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

    @Test
    void transformProcessorEtiquetaCadaBanda() throws Exception {
        String[] etiquetas = {"Muy satisfecho", "Muy satisfecho", "Satisfecho", "Satisfecho", "Aceptable", "Aceptable",
                "Muy insatisfecho", "Muy insatisfecho"};
        // Each pair sits on either side of a band edge (98/97, 90/89, 70/69), so these bounds are
        // inclusive.
        int[] valores = {100, 98, 97, 90, 89, 70, 69, 5};
        for (int i = 0; i < valores.length; i++) {
            exchange.getIn().setBody("{\"promedio\":" + valores[i] + "}");
            new TransformProcessor().process(exchange);
            // The value is the failure message, so a failing case names its input.
            assertEquals("{\"promedio\":\"" + etiquetas[i] + "\"}", exchange.getIn().getBody(), "" + valores[i]);
        }
    }
}
