/*
 * Static validators that return nothing on success and throw a plain Exception carrying a message
 * on failure, so callers must catch Exception. They cover null and blank strings, HTTP-style
 * method names and access levels.
 */
package norteRio.Helper;

public abstract class ArgumentHelper {

    public static void checkIsNull(Object object) throws Exception {
        if(object == null)
        {
            throw new Exception("Object can't be null");
        }
    }

    /**
     * A null argument throws NullPointerException rather than the message-bearing Exception; the
     * same holds for every string check here except checkIsNullOrBlankOrEmpty.
     */
    public static void checkIsEmpty(String string) throws Exception{
        if(string.isEmpty())
        {
            throw new Exception("String can't be empty");
        }
    }
    public static void checkIsBlank(String string) throws Exception {
        if(string.isBlank())
        {
            throw new Exception("String can't be Blank");
        }
    }

    public static void checkIsBlankOrEmpty(String string) throws Exception {
        if(string.isEmpty() || string.isBlank())
        {
            throw new Exception("String can't be blank or empty");
        }
    }

    /**
     * Null is tested first, so isEmpty is never called on null; whitespace-only text such as "  "
     * fails with the second message.
     */
    public static void checkIsNullOrBlankOrEmpty(String string) throws Exception{
        if(string == null)
        {
            throw new Exception("String can't be null");
        }else if(string.isEmpty() || string.isBlank())
        {
            throw new Exception("String can't be null or empty");
        }
    }

    /**
     * Matching is exact and case-sensitive, so "GET" passes while "get" throws.
     */
    public static void checkValidMethod(String method) throws Exception {
        if (!(method.equals("GET") || method.equals("POST") || method.equals("PUT") || method.equals("DELETE") || method.equals("UPDATE")))
        {
            throw new Exception("Unknown method [" + method + "]");
        }
    }

    /**
     * Accepts only the lowercase values public, protected or admin.
     */
    public static void checkValidAccessLevel(String accessLevel) throws Exception{
        if (!(accessLevel.equals("public") || accessLevel.equals("protected") || accessLevel.equals("admin"))){
            throw new Exception("Invalid access level [" + accessLevel + "]");
        }
    }



}
