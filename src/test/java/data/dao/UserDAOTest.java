/*
 * Tests UserDAO against the configured datastore. A random UUID is the dni and the base of the
 * email, so each test's user is unique. The @After method deletes that dni whether or not the test
 * passed.
 */
package data.dao;

import static org.junit.Assert.*;

import data.entidades.User;

import java.util.UUID;

import org.junit.After;
import org.junit.Test;

public class UserDAOTest {
    private final UserDAO dao = new UserDAO();
    private final String dni = UUID.randomUUID().toString();
    /**
     * Building the email from the dni keeps both unique per test.
     */
    private final String email = dni + "@ejemplo.es";

    @After
    public void borrar() {
        dao.deleteUserByDni(dni);
    }

    @Test
    public void registraUnaVezPorEmail() {
        User registrado = dao.registerUser(new User(dni, email, "clave"));
        assertEquals(email, registrado.getEmail());
        // A different dni with the same email is refused, and the count below confirms only one
        // row exists.
        assertNull(dao.registerUser(new User(dni + "-otro", email, "otra")));
        assertEquals(1, dao.findAllUsers().stream().filter(u -> email.equals(u.getEmail())).count());
    }

    @Test
    public void entraSoloConSuClave() {
        // addUser is enough here because no duplicate check is under test.
        dao.addUser(new User(dni, email, "clave"));
        assertEquals(dni, dao.findByLoginAndPassword(email, "clave").getDni());
        assertNull(dao.findByLoginAndPassword(email, "mala"));
        // An unknown email returns null before any hashing.
        assertNull(dao.findByLoginAndPassword("nadie-" + email, "clave"));
    }

    @Test
    public void buscaPorEmail() {
        dao.addUser(new User(dni, email, "clave"));
        User encontrado = dao.findByEmail(email);
        assertEquals(dni, encontrado.getDni());
        // The stored password must be the hashed form, not the plain text.
        assertNotEquals("clave", encontrado.getPassword());
        assertNull(dao.findByEmail("nadie-" + email));
    }

    @Test
    public void listaYBorraPorDni() {
        dao.addUser(new User(dni, email, "clave"));
        assertTrue(dao.findAllUsers().stream().anyMatch(u -> dni.equals(u.getDni()) && email.equals(u.getEmail())));
        int antes = dao.findAllUsers().size();
        dao.deleteUserByDni("nadie-" + dni);
        // Deleting an unknown dni leaves the count unchanged.
        assertEquals(antes, dao.findAllUsers().size());
        dao.deleteUserByDni(dni);
        assertNull(dao.findByEmail(email));
    }
}
