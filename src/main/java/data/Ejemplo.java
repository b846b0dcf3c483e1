/*
 * Exercises the user and ticket DAOs in a fixed order: it registers two users plus a clashing
 * email, tries a good and a bad login, then adds, validates, lists and deletes tickets and users.
 * It finishes by deleting both tickets and both users it created.
 */
package data;

import data.dao.TicketDAO;
import data.dao.UserDAO;
import data.entidades.Ticket;
import data.entidades.User;

// Runs every job of the data layer through the real DAOs and prints what they return.
public class Ejemplo {
    public static void main(String[] args) {
        UserDAO userDAO = new UserDAO();
        TicketDAO ticketDAO = new TicketDAO();

        System.out.println("registrado: " + texto(userDAO.registerUser(new User("11111111A", "ana@ejemplo.es", "clave1"))));
        System.out.println("registrado: " + texto(userDAO.registerUser(new User("22222222B", "luis@ejemplo.es", "clave2"))));
        // This reuses ana's email, so registerUser writes nothing and returns null, which prints
        // as "null".
        System.out.println("mismo email otra vez: " + texto(userDAO.registerUser(new User("33333333C", "ana@ejemplo.es", "otra"))));
        System.out.println("login correcto: " + texto(userDAO.findByLoginAndPassword("ana@ejemplo.es", "clave1")));
        // The wrong password hashes to a different value, so this lookup also prints "null".
        System.out.println("login con clave mala: " + texto(userDAO.findByLoginAndPassword("ana@ejemplo.es", "mala")));
        System.out.println("por email: " + texto(userDAO.findByEmail("luis@ejemplo.es")));
        userDAO.findAllUsers().forEach(u -> System.out.println("usuario: " + texto(u)));

        ticketDAO.addTicket(new Ticket("T1", "Concierto", "2027-03-01", "Bilbao", 35.5, "11111111A", "Ana", 1));
        ticketDAO.addTicket(new Ticket("T2", "Teatro", "2027-04-12", "Madrid", 20.0, "22222222B", "Luis", 1));
        // Validating T1 turns its valido from 1 to 0, while T2 keeps 1.
        ticketDAO.updateTicketValido("T1");
        System.out.println("validado: " + texto(ticketDAO.getById("T1")));
        ticketDAO.getAllTickets().forEach(t -> System.out.println("ticket: " + texto(t)));

        // After these two deletions the listings below show only user 11111111A and ticket T1.
        ticketDAO.removeById("T2");
        userDAO.deleteUserByDni("22222222B");
        userDAO.findAllUsers().forEach(u -> System.out.println("queda usuario: " + texto(u)));
        ticketDAO.getAllTickets().forEach(t -> System.out.println("queda ticket: " + texto(t)));

        // This is the cleanup step, so running the program again starts without these rows.
        ticketDAO.removeById("T1");
        userDAO.deleteUserByDni("11111111A");
    }

    private static String texto(User u) {
        // It handles null because registerUser, findByLoginAndPassword and findByEmail all return
        // null when nothing matches.
        return u == null ? "null" : u.getDni() + " " + u.getEmail();
    }

    /**
     * It takes a ticket that is present, since the calls above only pass tickets that exist.
     */
    private static String texto(Ticket t) {
        return t.getId() + " " + t.getNombreEvento() + " " + t.getFechaEvento() + " " + t.getLugarEvento() + " "
                + t.getPrecio() + " " + t.getDni() + " " + t.getTitular() + " valido=" + t.getValido();
    }
}
