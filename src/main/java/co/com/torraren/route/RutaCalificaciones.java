package co.com.torraren.route;

import co.com.torraren.exceptions.ProcedureExcepcion;

import java.sql.SQLException;

import org.apache.camel.Exchange;
import org.apache.camel.builder.RouteBuilder;
import org.springframework.stereotype.Component;

@Component
public class RutaCalificaciones extends RouteBuilder {

    @Override
    public void configure() throws Exception {

        onException(ProcedureExcepcion.class, SQLException.class)
            .handled(true)
            .setHeader(Exchange.HTTP_RESPONSE_CODE, constant(400))
            .setBody(exceptionMessage());

        from("cxfrs:{{quickstart.address}}?resourceClasses=co.com.torraren.client.Client&bindingStyle=SimpleConsumer")
            .toD("direct:${header.operationName}");

        from("direct:login")
            .setBody(simple("{{quickstart.queryLogin}}"))
            .to("jdbc:dataSource?useHeadersAsParameters=true")
            .choice()
                .when(header("CamelJdbcRowCount").isEqualTo(0))
                    .throwException(new ProcedureExcepcion("Usuario o contraseña incorrectos"))
            .end()
            .setBody(simple("${body[0]}"))
            .marshal().json();
    }
}
