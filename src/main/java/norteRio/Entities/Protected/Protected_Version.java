/*
 * Holds fixed descriptive metadata for the API (name, version, description, author, release
 * month), all set as literals in the constructor without querying the server.
 */
package norteRio.Entities.Protected;

public class Protected_Version {

protected String name;
protected String version;
protected String description;
protected String author;
protected String releaseDate;

public Protected_Version()
{
    this.name = "WebCraft API";
    this.version = "1.2.1";
    this.description = "WebCraft API is a simple, lightweight WebAPI to embed Minecraft Server data to your website";
    this.author = "Alex Sample";
    this.releaseDate = "2022-03";
}
}
