/*
 * Tests TicketDAO against the configured datastore. Each test uses a random UUID as the ticket id
 * so it does not clash with other rows. The @After method removes that id even when an assertion
 * failed.
 */
package data.dao;

import static org.junit.Assert.*;

import data.entidades.Ticket;

import java.util.UUID;

import org.junit.After;
import org.junit.Test;

public class TicketDAOTest {
    private final TicketDAO dao = new TicketDAO();
    /**
     * JUnit 4 makes a new instance for each test method, so every test gets its own id.
     */
    private final String id = UUID.randomUUID().toString();

    @After
    public void borrar() {
        dao.removeById(id);
    }

    @Test
    public void guardaYDevuelveCadaCampo() {
        dao.addTicket(new Ticket(id, "Concierto", "2027-03-01", "Bilbao", 35.5, "11111111A", "Ana", 1));
        Ticket t = dao.getById(id);
        assertEquals(id, t.getId());
        assertEquals("Concierto", t.getNombreEvento());
        assertEquals("2027-03-01", t.getFechaEvento());
        assertEquals("Bilbao", t.getLugarEvento());
        assertEquals(35.5, t.getPrecio(), 0);
        assertEquals("11111111A", t.getDni());
        assertEquals("Ana", t.getTitular());
        assertEquals(1, t.getValido());
        // An id that was never stored must give null, not an exception.
        assertNull(dao.getById("nadie-" + id));
    }

    @Test
    public void validaUnaSolaVez() {
        dao.addTicket(new Ticket(id, "Teatro", "2027-04-12", "Madrid", 20.0, "22222222B", "Luis", 1));
        dao.updateTicketValido(id);
        assertEquals(0, dao.getById(id).getValido());
        // Validating a second time keeps valido at 0.
        dao.updateTicketValido(id);
        assertEquals(0, dao.getById(id).getValido());
        // Validating a missing id must neither throw nor create a ticket.
        dao.updateTicketValido("nadie-" + id);
        assertNull(dao.getById("nadie-" + id));
    }

    @Test
    public void listaYBorra() {
        dao.addTicket(new Ticket(id, "Cine", "2027-05-20", "Sevilla", 8.0, "33333333C", "Eva", 1));
        assertTrue(dao.getAllTickets().stream().anyMatch(t -> id.equals(t.getId()) && "Cine".equals(t.getNombreEvento())));
        // The size is taken after the insert so that deleting an unknown id can be shown to change
        // nothing.
        int antes = dao.getAllTickets().size();
        dao.removeById("nadie-" + id);
        assertEquals(antes, dao.getAllTickets().size());
        dao.removeById(id);
        assertNull(dao.getById(id));
    }
}
