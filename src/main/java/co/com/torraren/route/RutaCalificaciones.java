/*
 * Defines Camel routes behind a CXF REST endpoint: each call is sent, by its operation name, to a
 * direct route that runs a configured SQL statement through the JDBC data source and replies with
 * JSON. The operations are login, filtered record queries, the overall average and inserting a
 * rating. A ProcedureExcepcion or SQLException raised in any of these routes becomes an HTTP 400
 * reply whose body is the exception message.
 */
package co.com.torraren.route;

import co.com.torraren.exceptions.ProcedureExcepcion;
import co.com.torraren.processor.ListaObjetosTransform;
import co.com.torraren.processor.TransformProcessor;
import co.com.torraren.processor.TransformQuery;

import java.sql.SQLException;

import org.apache.camel.Exchange;
import org.apache.camel.builder.RouteBuilder;
import org.springframework.stereotype.Component;

@Component
public class RutaCalificaciones extends RouteBuilder {

    @Override
    public void configure() throws Exception {

        // Declared before the routes so it covers all of them; marking it handled makes the caller
        // get the 400 reply instead of a failed exchange.
        onException(ProcedureExcepcion.class, SQLException.class)
            .handled(true)
            .setHeader(Exchange.HTTP_RESPONSE_CODE, constant(400))
            .setBody(exceptionMessage());

        // The SimpleConsumer binding puts the called resource method name in operationName, so
        // each such method needs a direct route with the same name.
        from("cxfrs:{{quickstart.address}}?resourceClasses=co.com.torraren.client.Client&bindingStyle=SimpleConsumer")
            .toD("direct:${header.operationName}");

        // Request headers fill the query's named parameters; zero rows means bad credentials,
        // otherwise the first row map becomes the JSON body, e.g. {"usuario":"admin"}.
        from("direct:login")
            .setBody(simple("{{quickstart.queryLogin}}"))
            .to("jdbc:dataSource?useHeadersAsParameters=true")
            .choice()
                .when(header("CamelJdbcRowCount").isEqualTo(0))
                    .throwException(new ProcedureExcepcion("Usuario o contraseña incorrectos"))
            .end()
            .setBody(simple("${body[0]}"))
            .marshal().json();

        // One TransformQuery instance serves every exchange; the branch chosen below decides which
        // of its methods builds the body handed to the JDBC endpoint.
        TransformQuery query = new TransformQuery();
        String areas = "${header.areas} != null";
        String fechas = "${header.fechaI} != null && ${header.fechaF} != null";
        String nivel = "${header.nivelSatisfaccion} != null";
        // Branches run from most to fewest filters, so the first match is the most specific: areas
        // plus nivelSatisfaccion without dates fails the first two tests and takes
        // areasNivelSatisfaccion. No filter at all ends in the 400 message.
        from("direct:consultarRegistros")
            .choice()
                .when(simple(areas + " && " + fechas + " && " + nivel)).bean(query, "allFilters")
                .when(simple(areas + " && " + fechas)).bean(query, "areasFechas")
                .when(simple(areas + " && " + nivel)).bean(query, "areasNivelSatisfaccion")
                .when(simple(fechas + " && " + nivel)).bean(query, "fechasNivelSatisfaccion")
                .when(simple(areas)).process(query)
                .when(simple(fechas)).bean(query, "fechas")
                .when(simple(nivel)).bean(query, "nivelSatisfaccion")
                .otherwise().throwException(new ProcedureExcepcion("Debe enviar al menos un filtro"))
            .end()
            .to("jdbc:dataSource?useHeadersAsParameters=true")
            .process(new ListaObjetosTransform())
            .marshal().json();

        // The average query takes no header parameters; its first row is turned into JSON text,
        // and TransformProcessor swaps the number for a label.
        from("direct:promedioGeneral")
            .setBody(simple("{{quickstart.queryPromedioGeneral}}"))
            .to("jdbc:dataSource")
            .setBody(simple("${body[0]}"))
            .marshal().json()
            .convertBodyTo(String.class)
            .process(new TransformProcessor());

        // The parsed JSON map becomes the JDBC parameter map, so its keys must match the insert
        // query's parameter names; a failing insert ends as 400 through the handler above.
        from("direct:insertarCalificacion")
            .unmarshal().json()
            .setHeader("CamelJdbcParameters", body())
            .setBody(simple("{{quickstart.queryInsertarCalificacion}}"))
            .to("jdbc:dataSource?useHeadersAsParameters=true")
            .setBody(simple("{\"insertados\":${header.CamelJdbcUpdateCount}}"));
    }
}
