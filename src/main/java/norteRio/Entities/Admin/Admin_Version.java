/*
 * Holds fixed text describing this API. Nothing is read from the server, so every instance is
 * identical.
 */
package norteRio.Entities.Admin;

public class Admin_Version {
    protected String name;
    protected String version;
    protected String description;
    protected String author;
    protected String releaseDate;

    public Admin_Version() {
        this.name = "WebCraft API";
        this.version = "1.2.1";
        this.description = "WebCraft API is a simple, lightweight WebAPI to embed Minecraft Server data to your website";
        this.author = "Alex Martin";
        this.releaseDate = "2022-03";
    }
}
