/*
 * End-to-end tests that call the service over HTTP on port 8089 under the test profile and check
 * status codes and bodies for each operation. Before each test the registro table is reset to four
 * known rows, which R1 to R4 describe. registros flattens each returned row to "date area label"
 * and sorts the list, so the order the query returns rows in does not matter.
 */
package co.com.torraren;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;

@SpringBootTest
@ActiveProfiles("test")
class ServicioCalificacionesTest {

    /**
     * Each constant is one seeded row as registros formats it; the stored level becomes a label,
     * e.g. 98 is Muy satisfecho and 45 Muy insatisfecho.
     */
    private static final String R1 = "2024-01-10 Area 1 Muy satisfecho", R2 = "2024-02-10 Area 2 Satisfecho",
            R3 = "2024-03-10 Area 1 Satisfecho", R4 = "2024-04-10 Area 3 Muy insatisfecho";

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void registrosDePrueba() {
        // Clearing first keeps each test free of rows left by others, such as those from
        // insertarCalificacion.
        jdbc.update("DELETE FROM registro");
        jdbc.update("INSERT INTO registro (id_area, fecha_registro, nivel_Satisfaccion) VALUES "
                + "(1, '2024-01-10', 98), (2, '2024-02-10', 90), (1, '2024-03-10', 90), (3, '2024-04-10', 45)");
    }

    /**
     * Header names and values alternate in the varargs.
     */
    private HttpResponse<String> llamar(String ruta, String... headers) throws Exception {
        return llamar(HttpRequest.newBuilder(URI.create("http://localhost:8089" + ruta)), headers);
    }

    private HttpResponse<String> insertar(String calificacion) throws Exception {
        return llamar(HttpRequest.newBuilder(URI.create("http://localhost:8089/insertarCalificacion"))
                .POST(HttpRequest.BodyPublishers.ofString(calificacion)), "Content-Type", "application/json");
    }

    private HttpResponse<String> llamar(HttpRequest.Builder peticion, String... headers) throws Exception {
        // HttpRequest.Builder.headers rejects an empty array, so the call is skipped when no
        // headers are given.
        if (headers.length > 0) {
            peticion.headers(headers);
        }
        return HttpClient.newHttpClient().send(peticion.build(), HttpResponse.BodyHandlers.ofString());
    }

    private List<String> registros(String... headers) throws Exception {
        List<String> filas = new ArrayList<>();
        // Field names must match the column labels the registros query returns.
        for (JsonNode fila : new ObjectMapper().readTree(llamar("/consultarRegistros", headers).body())) {
            filas.add(fila.get("fecha_registro").asText() + " " + fila.get("nombre_Area").asText() + " "
                    + fila.get("nivel_Satisfaccion").asText());
        }
        Collections.sort(filas);
        return filas;
    }

    @Test
    void login() throws Exception {
        HttpResponse<String> correcto = llamar("/login", "usuario", "admin", "contrasena", "admin");
        assertEquals(200, correcto.statusCode());
        assertEquals("{\"usuario\":\"admin\"}", correcto.body());

        HttpResponse<String> incorrecto = llamar("/login", "usuario", "admin", "contrasena", "otra");
        assertEquals(400, incorrecto.statusCode());
        assertEquals("Usuario o contraseña incorrectos", incorrecto.body());
    }

    @Test
    void consultarRegistros() throws Exception {
        // Area 1 alone matches the January and March rows.
        assertEquals(List.of(R1, R3), registros("areas", "1"));
        assertEquals(List.of(R2, R3), registros("fechaI", "2024-02-01", "fechaF", "2024-03-31"));
        assertEquals(List.of(R1, R4), registros("nivelSatisfaccion", "98,45"));
        // Areas 1 and 2 in January to February match R1 and R2, but only R2 has level 90.
        assertEquals(List.of(R2), registros("areas", "1,2", "fechaI", "2024-01-01", "fechaF", "2024-02-28",
                "nivelSatisfaccion", "90"));
        // Area 1 in February to April leaves only the March row.
        assertEquals(List.of(R3), registros("areas", "1", "fechaI", "2024-02-01", "fechaF", "2024-04-30"));
        assertEquals(List.of(R2, R3), registros("areas", "18", "nivelSatisfaccion", "90"));
        assertEquals(List.of(R1), registros("fechaI", "2024-01-01", "fechaF", "2024-03-31", "nivelSatisfaccion", "98"));

        // With no filter header the route reaches its otherwise branch.
        HttpResponse<String> sinFiltros = llamar("/consultarRegistros");
        assertEquals(400, sinFiltros.statusCode());
        assertEquals("Debe enviar al menos un filtro", sinFiltros.body());
    }

    @Test
    void promedioGeneral() throws Exception {
        // The seeded levels average (98+90+90+45)/4 = 80.75, which lies in the 70 to 89 band
        // labelled Aceptable.
        assertEquals("{\"promedio\":\"Aceptable\"}", llamar("/promedioGeneral").body());
    }

    @Test
    void insertarCalificacion() throws Exception {
        assertEquals("{\"insertados\":1}", insertar("{\"id_area\":3,\"nivel_Satisfaccion\":90}").body());
        assertEquals("{\"insertados\":1}", insertar("{\"id_area\":5,\"nivel_Satisfaccion\":98}").body());
        // The inserted rows carry no date, and the query for today alone returns exactly these
        // two.
        String hoy = LocalDate.now().toString();
        assertEquals(List.of(hoy + " Area 3 Satisfecho", hoy + " Area 5 Muy satisfecho"),
                registros("fechaI", hoy, "fechaF", hoy));

        // Area 99 makes the insert fail, and the route answers 400.
        assertEquals(400, insertar("{\"id_area\":99,\"nivel_Satisfaccion\":90}").statusCode());
    }
}
