/*
 * Turns numeric scores into text labels by regex over the body's string form: 98–100 Muy
 * satisfecho, 90–97 Satisfecho, 70–89 Aceptable, 0–69 Muy insatisfecho.
 */
package co.com.torraren.processor;

import org.apache.camel.Exchange;
import org.apache.camel.Processor;

public class TransformProcessor implements Processor
{
    @Override
    public void process(Exchange exchange) throws Exception
    {
        String body = exchange.getIn().getBody().toString();
        // Each pattern needs the number right before a closing brace, so only an object's last
        // field changes; the quoted result matches no later pattern.
        body = body.replaceAll("\":(98|99|100)}", "\":\"Muy satisfecho\"}");
        body = body.replaceAll("\":([9][0-7])}", "\":\"Satisfecho\"}");
        body = body.replaceAll("\":([7-8][0-9])}", "\":\"Aceptable\"}");
        body = body.replaceAll("\":([1-6][0-9])}|\":[0-9]}", "\":\"Muy insatisfecho\"}");
        exchange.getIn().setBody(body);
    }
}
