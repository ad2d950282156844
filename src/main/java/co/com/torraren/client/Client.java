/*
 * Declares four JAX-RS endpoints at the root path, all JSON-producing; every method returns void,
 * so the interface fixes paths and media types but no response type.
 */
package co.com.torraren.client;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

@Path("/")
public interface Client {
    
    @GET
    @Path("/login")
    @Produces(MediaType.APPLICATION_JSON)
    void login();
    
    @GET
    @Path("/consultarRegistros")
    @Produces(MediaType.APPLICATION_JSON)
    void consultarRegistros();
    
    @GET
    @Path("/promedioGeneral")
    @Produces(MediaType.APPLICATION_JSON)
    void promedioGeneral();

    /**
     * The only endpoint with a request body: incoming JSON is bound to the calificacion string.
     */
    @POST
    @Path("/insertarCalificacion")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    void insertarCalificacion(String calificacion);
}
