/*
 * Declares ticket persistence operations keyed by a string id, including updating a ticket's
 * valido state.
 */
package data.dao;

import data.entidades.Ticket;

import java.util.List;

public interface ITicketDAO {
    void addTicket(Ticket ticket);
    void updateTicketValido(String ticketId);
    Ticket getById (String ticketId);
    void removeById(String ticketId);
    List<Ticket> getAllTickets();
}
