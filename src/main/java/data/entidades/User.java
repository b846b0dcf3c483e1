/*
 * A persistent user keyed by dni, with email and password fields. Users saved through UserDAO hold
 * the "salt:hash" form in password rather than the plain text.
 */
package data.entidades;

import java.io.Serializable;

import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

@PersistenceCapable
public class User implements Serializable {
    private static final long serialVersionUID = 1L;

    @PrimaryKey
    @Persistent
    private String dni;
    @Persistent
    private String email;
    @Persistent
    private String password;

    public User(String dni, String email, String password) {
        this.dni = dni;
        this.email = email;
        this.password = password;
    }

    /**
     * JDO needs a no-argument constructor to build instances it loads.
     */
    public User(){

    }

    public String getDni() {
        return dni;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }
}
