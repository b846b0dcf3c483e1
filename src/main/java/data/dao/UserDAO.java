/*
 * Keeps users in the JDO store with passwords held only as salted PBKDF2 hashes, and offers the
 * transaction and query helpers that TicketDAO also uses. Each public method runs in its own
 * PersistenceManager through enTransaccion. Registration checks the email and inserts within that
 * one transaction. Login reads the user by email and hashes the given password again with the
 * stored salt.
 */
package data.dao;

import data.entidades.User;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.Function;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.jdo.JDOHelper;
import javax.jdo.PersistenceManager;
import javax.jdo.PersistenceManagerFactory;
import javax.jdo.Transaction;

public class UserDAO implements IUserDAO {
    /**
     * The factory is built once from datanucleus.properties when the class loads and is shared by
     * both DAOs.
     */
    static final PersistenceManagerFactory pmf = JDOHelper.getPersistenceManagerFactory("datanucleus.properties");

    // Runs the work in its own transaction; what it returns stays readable once the PersistenceManager is closed.
    static <T> T enTransaccion(Function<PersistenceManager, T> trabajo) {
        PersistenceManager pm = pmf.getPersistenceManager();
        Transaction tx = pm.currentTransaction();
        try {
            tx.begin();
            T resultado = trabajo.apply(pm);
            tx.commit();
            return resultado;
        } finally {
            // The transaction is still active here only when the work or the commit threw, so
            // rollback discards partial changes before the exception goes on.
            if (tx.isActive()) {
                tx.rollback();
            }
            pm.close();
        }
    }

    // The stored objects of that class that match the filter, in a list of their own.
    static <T> List<T> buscar(PersistenceManager pm, Class<T> clase, String filtro, Object... valores) {
        return new ArrayList<>(pm.newQuery(clase, filtro).setParameters(valores).executeList());
    }

    static <T> T primero(PersistenceManager pm, Class<T> clase, String filtro, Object... valores) {
        List<T> encontrados = buscar(pm, clase, filtro, valores);
        // With several matches this returns whichever the query lists first, since no ordering is
        // set.
        return encontrados.isEmpty() ? null : encontrados.get(0);
    }

    // A password as it is kept, "salt:hash" in Base64: PBKDF2 over a new random salt, or over the salt of the kept one to compare with it.
    private static String cifrar(String password, String guardada) {
        // The salt is 16 bytes.
        byte[] sal = new byte[16];
        if (guardada == null) {
            new SecureRandom().nextBytes(sal);
        } else {
            // The salt is the Base64 text before the first ':'. Base64 never contains ':', so the
            // split is unambiguous.
            sal = Base64.getDecoder().decode(guardada.substring(0, guardada.indexOf(':')));
        }
        try {
            // 600000 iterations with a 256-bit output give a 32-byte hash. The 16-byte salt
            // encodes to 24 characters and the hash to 44, so a stored value is 69 characters
            // long.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), sal, 600000, 256)).getEncoded();
            return Base64.getEncoder().encodeToString(sal) + ":" + Base64.getEncoder().encodeToString(hash);
        } catch (GeneralSecurityException e) {
            // The checked exception from a missing algorithm becomes an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Building a new User leaves the caller's object holding its plain password.
     */
    private static User conClaveCifrada(User user) {
        return new User(user.getDni(), user.getEmail(), cifrar(user.getPassword(), null));
    }

    @Override
    public User findByLoginAndPassword(String login, String password) {
        User user = findByEmail(login);
        // Reusing the stored salt means the right password reproduces exactly the stored string.
        // MessageDigest.isEqual compares the bytes in constant time.
        return user != null && MessageDigest.isEqual(user.getPassword().getBytes(), cifrar(password, user.getPassword()).getBytes()) ? user : null;
    }

    @Override
    public User registerUser(User usr) {
        // This returns null without writing when the email is taken; otherwise it returns the
        // persisted user carrying the hashed password.
        return enTransaccion(pm -> primero(pm, User.class, "email == :email", usr.getEmail()) != null ? null : pm.makePersistent(conClaveCifrada(usr)));
    }

    @Override
    public User findByEmail(String email) {
        return enTransaccion(pm -> primero(pm, User.class, "email == :email", email));
    }

    @Override
    public void addUser(User user) {
        // Unlike registerUser, this does no check for an existing email.
        enTransaccion(pm -> pm.makePersistent(conClaveCifrada(user)));
    }

    @Override
    public List<User> findAllUsers() {
        return enTransaccion(pm -> buscar(pm, User.class, null));
    }

    @Override
    public void deleteUserByDni(String dni) {
        // This deletes by the primary key, and an unknown dni removes nothing.
        enTransaccion(pm -> pm.newQuery(User.class, "dni == :dni").deletePersistentAll(dni));
    }
}
