/*
 * Declares a class whose constructor accepts a username but stores nothing.
 */
package norteRio.Entities.Public;

public class Public_Player {
    public Public_Player(String username)
    {}
}
