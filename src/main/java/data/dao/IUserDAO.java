/*
 * Declares user lookup by login and password or by email, registration, listing and deletion by
 * dni.
 */
package data.dao;

import data.entidades.User;

import java.util.List;

public interface IUserDAO {
    public User findByLoginAndPassword(String login, String password);

    User registerUser(User usr);
    public User findByEmail(String email);

    void addUser(User user);

    List<User> findAllUsers();

    void deleteUserByDni(String dni);
}
