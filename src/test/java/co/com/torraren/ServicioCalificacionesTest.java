package co.com.torraren;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.ActiveProfiles;

@SpringBootTest
@ActiveProfiles("test")
class ServicioCalificacionesTest {

    private HttpResponse<String> llamar(String ruta, String... headers) throws Exception {
        HttpRequest.Builder peticion = HttpRequest.newBuilder(URI.create("http://localhost:8089" + ruta));
        if (headers.length > 0) {
            peticion.headers(headers);
        }
        return HttpClient.newHttpClient().send(peticion.build(), HttpResponse.BodyHandlers.ofString());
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
}
