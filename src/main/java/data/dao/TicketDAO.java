/*
 * Stores, reads, validates and deletes tickets, running each call in its own transaction through
 * UserDAO's static helpers and its shared factory. Lookups by id take the first match of the
 * filter and give null when none matches.
 */
package data.dao;

import static data.dao.UserDAO.buscar;
import static data.dao.UserDAO.enTransaccion;
import static data.dao.UserDAO.primero;

import data.entidades.Ticket;

import java.util.List;

public class TicketDAO implements ITicketDAO {
    @Override
    public void addTicket(Ticket ticket) {
        enTransaccion(pm -> pm.makePersistent(ticket));
    }

    // valido is 1 while the ticket can still be used at the entrance; validating it leaves 0.
    @Override
    public void updateTicketValido(String ticketId) {
        enTransaccion(pm -> {
            // An unknown id leaves the store as it was. A found ticket is managed by pm, so
            // setting valido here is written when the transaction commits.
            Ticket ticket = primero(pm, Ticket.class, "id == :id", ticketId);
            if (ticket != null) {
                ticket.setValido(0);
            }
            return ticket;
        });
    }

    @Override
    public Ticket getById(String ticketId) {
        return enTransaccion(pm -> primero(pm, Ticket.class, "id == :id", ticketId));
    }

    @Override
    public void removeById(String ticketId) {
        // An id that matches nothing deletes nothing and throws nothing.
        enTransaccion(pm -> pm.newQuery(Ticket.class, "id == :id").deletePersistentAll(ticketId));
    }

    @Override
    public List<Ticket> getAllTickets() {
        // A null filter selects every stored ticket.
        return enTransaccion(pm -> buscar(pm, Ticket.class, null));
    }
}
