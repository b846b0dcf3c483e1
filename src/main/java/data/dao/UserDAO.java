package data.dao;

import data.entidades.User;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import javax.jdo.JDOHelper;
import javax.jdo.PersistenceManager;
import javax.jdo.PersistenceManagerFactory;
import javax.jdo.Transaction;

public class UserDAO implements IUserDAO {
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
        return encontrados.isEmpty() ? null : encontrados.get(0);
    }

    @Override
    public User findByLoginAndPassword(String login, String password) {
        return enTransaccion(pm -> primero(pm, User.class, "email == :login && password == :password", login, password));
    }

    @Override
    public User registerUser(User usr) {
        return enTransaccion(pm -> primero(pm, User.class, "email == :email", usr.getEmail()) != null ? null : pm.makePersistent(usr));
    }

    @Override
    public User findByEmail(String email) {
        return enTransaccion(pm -> primero(pm, User.class, "email == :email", email));
    }

    @Override
    public void addUser(User user) {
        enTransaccion(pm -> pm.makePersistent(user));
    }

    @Override
    public List<User> findAllUsers() {
        return enTransaccion(pm -> buscar(pm, User.class, null));
    }

    @Override
    public void deleteUserByDni(String dni) {
        enTransaccion(pm -> pm.newQuery(User.class, "dni == :dni").deletePersistentAll(dni));
    }
}
