/*
 * Serves one REST route of a Bukkit server plugin over the JDK HttpServer and answers with JSON.
 * The constructor fixes the HTTP method and the path under /api/. createContext then registers a
 * handler that, for each request, checks the method, authenticates according to the configured
 * mode, reads a JSON body for POST and parses the query string. It then builds a selector string
 * such as GET_admin_players_player, on which getResponseItem or postResponseItem switch to build
 * an entity or perform an action, filling responseText and responseCode for the handler to write
 * out. All per-request state lives in instance fields, so the handler runs under a lock on the
 * instance.
 */
package norteRio.Core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

import norteRio.Entities.Admin.Admin_Banned;
import norteRio.Entities.Admin.Admin_OPs;
import norteRio.Entities.Admin.Admin_OfflinePlayer;
import norteRio.Entities.Admin.Admin_Ping;
import norteRio.Entities.Admin.Admin_Player;
import norteRio.Entities.Admin.Admin_Players;
import norteRio.Entities.Admin.Admin_Plugin;
import norteRio.Entities.Admin.Admin_Plugins;
import norteRio.Entities.Admin.Admin_Server;
import norteRio.Entities.Admin.Admin_Version;
import norteRio.Entities.Admin.Admin_Whitelist;
import norteRio.Entities.Admin.Admin_World;
import norteRio.Entities.Admin.Admin_Worlds;
import norteRio.Entities.Protected.Protected_Banned;
import norteRio.Entities.Protected.Protected_OPs;
import norteRio.Entities.Protected.Protected_OfflinePlayer;
import norteRio.Entities.Protected.Protected_Ping;
import norteRio.Entities.Protected.Protected_Player;
import norteRio.Entities.Protected.Protected_Players;
import norteRio.Entities.Protected.Protected_Server;
import norteRio.Entities.Protected.Protected_Version;
import norteRio.Entities.Protected.Protected_Whitelist;
import norteRio.Entities.Protected.Protected_World;
import norteRio.Entities.Protected.Protected_Worlds;
import norteRio.Entities.Public.Public_Ping;
import norteRio.Entities.Public.Public_Server;
import norteRio.Entities.Public.Public_Version;
import norteRio.Helper.ArgumentHelper;
import norteRio.Helper.LoggerHelper;
import norteRio.JsonResponse.JsonResponse;
import norteRio.TaskRunner.AsyncTaskRunner;
import norteRio.requestBody.SaveWorld;
import norteRio.requestBody.SendMessage;
import norteRio.requestBody.SetOperator;
import norteRio.requestBody.StopServer;
import norteRio.requestBody.Whitelist;

public class EndPoint {
	
	/**
	 * Supplies the authentication mode, the key lists, the basic-auth login and password, and the
	 * settings LoggerHelper uses for debug output.
	 */
	private Config config;
	private String method;
	private String route;
	private String endpoint;
	/**
	 * Set by getResponseItem or postResponseItem, together with responseCode, before each of their
	 * returns, and read by the handler right after dispatch.
	 */
	private String responseText;
	/**
	 * Dispatch key built per request from the method, an underscore, the access tier with an
	 * underscore, the route, and optionally an underscore plus the first query key; a GET on route
	 * worlds with a protected key and query world=nether yields GET_protected_worlds_world.
	 */
	private String selector;
	private int responseCode;
	/**
	 * Query pairs of the current request, each a two-element key/value array in query order; only
	 * the first pair takes part in dispatch and supplies the looked-up name.
	 */
	ArrayList<String[]> args = new ArrayList<String[]>();
	/**
	 * Kept so setAccessLevel can attach a basic authenticator after the context has been created.
	 */
	private HttpContext context;
	private String prefix = "/api/";
	private Gson gson;
	/**
	 * Parsed JSON body of the current POST request, or null when it is absent or could not be
	 * parsed; reset before each request.
	 */
	private JsonObject requestBody;
	
	/**
	 * Leaves method, route, config and gson unset; only the three-argument constructor prepares an
	 * instance for createContext.
	 */
	public EndPoint() {
		
	}

	/**
	 * Arguments are validated through ArgumentHelper before any field is stored, and a failure
	 * propagates as an exception; route ping, for instance, is served at /api/ping.
	 */
	public EndPoint(String method, String route, Config config) throws Exception {
		ArgumentHelper.checkIsNullOrBlankOrEmpty(method);
		ArgumentHelper.checkIsNullOrBlankOrEmpty(route);
		ArgumentHelper.checkValidMethod(method);
		ArgumentHelper.checkIsNull(config);
		
		this.method = method;
		this.route = route;
		this.endpoint = prefix + this.route;
		// Initial value only; the handler rebuilds the selector from the request method on every
		// call.
		this.selector = this.method +"_";
		this.config = config;
		// Pretty-printed output with HTML escaping disabled, so characters such as < or & in names
		// and messages appear literally in the JSON instead of as unicode escapes.
		this.gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
		
		LoggerHelper.debug(0, "Added endpoint : ["+method.toUpperCase()+"] "+this.route, config);
	}
	
	/**
	 * Registers the request handler for the endpoint path on the given server, then attaches the
	 * basic authenticator when that mode is configured; a null server is rejected first.
	 */
	public void createContext(HttpServer server) throws Exception {
		ArgumentHelper.checkIsNull(server);
		
        this.context = server.createContext(endpoint, (exchange -> {

            // The lock serialises requests on this endpoint because args, requestBody, selector,
            // responseText and responseCode are shared instance fields that two concurrent
            // requests would otherwise overwrite.
            synchronized (this) {
                if (this.method.equals(exchange.getRequestMethod())) {
                	LoggerHelper.debug(0, "Valid method : "+exchange.getRequestMethod(), config);
                	// Clearing is required because getParams only appends and readRequestBody only
                	// runs for POST; without it a request would see the previous request's
                	// parameters or body.
                	this.args.clear();
                	this.requestBody = null;
                	// Restarts the selector from the request method; isAuthenticated then appends
                	// the tier, so it must run before getSelector adds the route.
                	this.selector = exchange.getRequestMethod() + "_";
                	
                	if (isAuthenticated(exchange.getRequestHeaders())) {
                		LoggerHelper.debug(0, "Authenticated user", config);
                		
                		if (this.method.equals("POST")) {
                			readRequestBody(exchange.getRequestBody());
                		}
                		
                		// Parameters must be in args before getSelector runs, since it reads the
                		// first pair to add its key.
                		getParamsCollection(exchange.getRequestURI().getQuery());
                		getSelector();
                		
                    	if (this.method.equals("GET")) {
                    		getResponseItem();
                    	}
                    	else if (this.method.equals("POST")) {
                    		postResponseItem();
                    	}
                    	
                        exchange.getResponseHeaders().add("content-type", "application/json");
                        LoggerHelper.debug(0, "Sending response ...", config);
                        
                        // The header gets the UTF-8 byte count rather than the string length, so
                        // multi-byte characters in names keep the declared length right; UTF8 is a
                        // Java alias for UTF-8.
                        byte[] responseBytes = this.responseText.getBytes("UTF8");
                        exchange.sendResponseHeaders(responseCode, responseBytes.length);
                        OutputStream output = exchange.getResponseBody();
                        output.write(responseBytes);
                        output.flush();
                        
                	} else {
                		LoggerHelper.debug(0, "Can't authenticate user !", config);
                        // A length of -1 tells HttpExchange that the response has no body.
                        exchange.sendResponseHeaders(401, -1);
                	}
                } else {
                	LoggerHelper.debug(0, "Invalid method : "+exchange.getRequestMethod(), config);
                	exchange.sendResponseHeaders(405, -1);
                }
                // Closing the exchange ends the request on every path, including the 401 and 405
                // replies.
                exchange.close();
            }
        }));
        
        this.setAccessLevel();
        LoggerHelper.debug(0, "Created context for : ["+method.toUpperCase()+"] "+this.route, config);
	}

	/**
	 * Decodes the body stream as UTF-8 and parses it into requestBody with Gson; UTF-8 is a
	 * charset every Java runtime must support, so the encoding branch is not expected to run.
	 */
	private void readRequestBody(InputStream RequestBody) {
		Reader reader = null;
		try {
			reader = new InputStreamReader(RequestBody, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			LoggerHelper.debug(0, "Reader error : "+e.toString(), config);
		}
		
		if (reader != null) {
			// A body that is not a JSON object leaves requestBody null, which the request classes answer with 400.
			try {
				requestBody = new Gson().fromJson(reader, JsonObject.class);
			} catch (JsonParseException e) {
				LoggerHelper.debug(0, "Invalid JSON body : "+e.toString(), config);
			}
		} else {
			LoggerHelper.debug(0, "reader is NULL", config);
		}

	}

	/**
	 * Decides by the configured mode whether the request may proceed, and appends the access tier
	 * to the selector as a side effect. key-basic, basic and open all map to the admin tier, while
	 * key-advanced takes the tier from whichever key list matches. An unrecognised mode returns
	 * false, which the handler turns into 401.
	 */
	private boolean isAuthenticated(final Headers headers) {
		
		LoggerHelper.debug(0, "Authentication mode : "+config.getSecure_API(), config);
		
		if (config.getSecure_API().equals("key-basic")) {
			this.selector += "admin_";
			return validKey(headers);
		}
		else if (config.getSecure_API().equals("key-advanced")) {
			return validAdvancedKey(headers);
		}
		else if (config.getSecure_API().equals("basic")) {
			this.selector += "admin_";
			return true; // it's authenticated by basic auth later
		}
		else if (config.getSecure_API().equals("open")) {
			this.selector += "admin_";
			return true;
		}
		return false; // default is deny all
	}

	/**
	 * Compares the raw Authorization header value, with no scheme prefix stripped, against each
	 * configured key for exact, case-sensitive equality; a missing or blank header fails without
	 * scanning, and only the first header value is considered.
	 */
	private boolean validKey(final Headers headers) {
		final String key = headers.getFirst("Authorization");
		boolean authorized = false;
		
		if (key != null && !key.isEmpty() && !key.isBlank()) {
			for (String userKey : config.getKeys()) {
				if (userKey.equals(key)) {
					LoggerHelper.debug(0, "Matching key found !", config);
					authorized = true;
					break;
				}
			}
		}
		if (!authorized) LoggerHelper.debug(0, "No matching key found !", config);
		
		return authorized;
	}
	
	/**
	 * The first match wins, so a key listed in both the public and admin lists is treated as
	 * public. Once authorized is set each later check is skipped, so only one tier suffix is
	 * appended. A key found in no list leaves the selector without a tier and the handler answers
	 * 401.
	 */
	private boolean validAdvancedKey(final Headers headers) {
		final String key = headers.getFirst("Authorization");
		boolean authorized = false;
		
		if (key != null && !key.isEmpty() && !key.isBlank()) {

			// Looking up the key in public, then protected, then admin keys
			if (config.getPublic_keys().contains(key)) {
				LoggerHelper.debug(0, "Matching key found in public keys !", config);
				this.selector += "public_";
				authorized = true;
			}
			if (!authorized) if (config.getProtected_keys().contains(key)) {
				LoggerHelper.debug(0, "Matching key found in protected keys !", config);
				this.selector += "protected_";
				authorized = true;
			}
			if (!authorized) if (config.getAdmin_keys().contains(key)) {
				LoggerHelper.debug(0, "Matching key found in admin keys !", config);
				this.selector += "admin_";
				authorized = true;
			}
			
		}
		if (!authorized) LoggerHelper.debug(0, "No matching key found !", config);
		
		return authorized;
	}
	
	/**
	 * Only in basic mode, attaches an authenticator that the JDK server runs before the handler;
	 * failed credentials are answered with 401 by the server itself, so the handler never sees
	 * those requests. It needs this.context, so it runs after the context is created.
	 */
	private void setAccessLevel() {
		if (config.getSecure_API().equals("basic")) {
			LoggerHelper.debug(0, "Adding credentials check to endpoint", config);
			
			this.context.setAuthenticator(new BasicAuthenticator("myRealm") {

		        @Override
		        public boolean checkCredentials(String user, String pwd) {
		        	// This comparison only selects the log message; the identical check below
		        	// produces the result, and both login and password must match exactly.
		        	if (user.equals(config.getLogin()) && pwd.equals(config.getPassword())) {
		        		LoggerHelper.debug(0, "Valid credentials found, sending response", config);
		        	} else {
		        		LoggerHelper.debug(0, "Invalid credentials, won't send response", config);
		        	}
		        	
		        	if (user.equals(config.getLogin()) && pwd.equals(config.getPassword())) {
		        		return true;
		        	}
		            return false;
		        }
		        
			});
		}
	}
	
	/**
	 * Appends the route and, when any query pair was parsed, an underscore and the first pair's
	 * key. For /api/plugins?plugin=x under admin this gives GET_admin_plugins_plugin, while
	 * ?name=x gives GET_admin_plugins_name, which matches no case and falls to 400. Later pairs
	 * never affect dispatch.
	 */
	private void getSelector() {
		LoggerHelper.debug(0, "Generating selector query", config);
		
		this.selector += this.route;
		
    	if (!this.args.isEmpty()) {
    		String key = this.args.get(0)[0];
    		this.selector += "_"+key;
    	}
	}
	
	/**
	 * Maps each GET selector to the entity object for its tier, serialises it with gson and sets
	 * the code. The public tier may read only server, version and ping, the protected tier
	 * everything but plugins, and admin every route; a denied route answers 403 and an unknown
	 * selector 400.
	 */
	private void getResponseItem() {
		LoggerHelper.debug(0, "Checking selector : "+this.selector, config);
		
		switch (this.selector) {
			
			// GET methods
			
			// Public keys
			case "GET_public_whitelist" :
			case "GET_public_ops" :
			case "GET_public_banned" :
			case "GET_public_players" :
			case "GET_public_players_player" :
			case "GET_public_worlds" :
			case "GET_public_worlds_world" :
			case "GET_public_plugins" :
			case "GET_public_plugins_plugin" :
			{
				this.responseText = gson.toJson(new JsonResponse(false, 403, "Access denied for public key"));
				this.responseCode = 403;
				return;
			}
			case "GET_public_server" :
			{
				Public_Server temp = new Public_Server();
				this.responseText = gson.toJson(temp);
				this.responseCode = 200;
				return;
			}
			case "GET_public_version" :
			{
				Public_Version temp = new Public_Version();
				this.responseText = gson.toJson(temp);
				this.responseCode = 200;
				return;
			}
			case "GET_public_ping" :
			{
				Public_Ping temp = new Public_Ping();
				this.responseText = gson.toJson(temp);
				this.responseCode = 200;
				return;
			}

			// Protected keys
			case "GET_protected_whitelist" :
			{
				Protected_Whitelist temp = new Protected_Whitelist();
				this.responseText = gson.toJson(temp);
				this.responseCode = 200;
				return;
			}
			case "GET_protected_ops" :
			{
				Protected_OPs temp = new Protected_OPs();
				this.responseText = gson.toJson(temp);
				this.responseCode = 200;
				return;
			}
			case "GET_protected_banned" :
			{
				Protected_Banned temp = new Protected_Banned();
				this.responseText = gson.toJson(temp);
				this.responseCode = 200;
				return;
			}
			case "GET_protected_players" :
			{
				Protected_Players temp = new Protected_Players();
				this.responseText = gson.toJson(temp);
				this.responseCode = 200;
				return;
			}
			case "GET_protected_players_player" :
			{
				// args.get(0) always exists here, because the selector only ends in _player when a
				// first query pair was parsed. The online player is preferred; the offline record
				// is used only when no online player matches, and 404 is sent when neither exists.
				Protected_Player p = new Protected_Player(this.args.get(0)[1]);
				Protected_OfflinePlayer op = new Protected_OfflinePlayer(this.args.get(0)[1]);
				if (p.isExists()) {
					this.responseText = gson.toJson(p);
					this.responseCode = 200;
				} else if (op.isExists()) {
					this.responseText = gson.toJson(op);
					this.responseCode = 200;
				} else {
					this.responseText = gson.toJson(new JsonResponse(false, 404, "Player "+this.args.get(0)[1]+" not found"));
					this.responseCode = 404;
				}
				return;
			}
			case "GET_protected_server" :
			{
				Protected_Server temp = new Protected_Server();
				this.responseText = gson.toJson(temp);
				this.responseCode = 200;
				return;
			}
			case "GET_protected_worlds" :
			{
				Protected_Worlds temp = new Protected_Worlds();
				this.responseText = gson.toJson(temp);
				this.responseCode = 200;
				return;
			}
			case "GET_protected_worlds_world" :
			{
				// The world name is the value of the first query pair; a world the entity reports
				// as not found gives 404 with that name echoed back.
				Protected_World temp = new Protected_World(this.args.get(0)[1]);
				if (temp.isFound()) {
					this.responseText = gson.toJson(temp);
					this.responseCode = 200;
				} else {
					this.responseText = gson.toJson(new JsonResponse(false, 404, "World "+this.args.get(0)[1]+" not found"));
					this.responseCode = 404;
				}
				return;
			}
			case "GET_protected_plugins" :
			case "GET_protected_plugins_plugin" :
			{
				this.responseText = gson.toJson(new JsonResponse(false, 403, "Access denied for protected key"));
				this.responseCode = 403;
				return;
			}
			case "GET_protected_version" :
			{
				Protected_Version temp = new Protected_Version();
				this.responseText = gson.toJson(temp);
				this.responseCode = 200;
				return;
			}
			case "GET_protected_ping" :
			{
				Protected_Ping temp = new Protected_Ping();
				this.responseText = gson.toJson(temp);
				this.responseCode = 200;
				return;
			}
			// Admin keys
			case "GET_admin_whitelist" :
			{
				Admin_Whitelist temp = new Admin_Whitelist();
				this.responseText = gson.toJson(temp);
				this.responseCode = 200;
				return;
			}
			case "GET_admin_ops" :
			{
				Admin_OPs temp = new Admin_OPs();
				this.responseText = gson.toJson(temp);
				this.responseCode = 200;
				return;
			}
			case "GET_admin_banned" :
			{
				Admin_Banned temp = new Admin_Banned();
				this.responseText = gson.toJson(temp);
				this.responseCode = 200;
				return;
			}
			case "GET_admin_players" :
			{
				Admin_Players temp = new Admin_Players();
				this.responseText = gson.toJson(temp);
				this.responseCode = 200;
				return;
			}
			case "GET_admin_players_player" :
			{
				Admin_Player p = new Admin_Player(this.args.get(0)[1]);
				Admin_OfflinePlayer op = new Admin_OfflinePlayer(this.args.get(0)[1]);
				if (p.isExists()) {
					this.responseText = gson.toJson(p);
					this.responseCode = 200;
				} else if (op.isExists()) {
					this.responseText = gson.toJson(op);
					this.responseCode = 200;
				} else {
					this.responseText = gson.toJson(new JsonResponse(false, 404, "Player "+this.args.get(0)[1]+" not found"));
					this.responseCode = 404;
				}
				return;
			}
			case "GET_admin_server" :
			{
				Admin_Server temp = new Admin_Server();
				this.responseText = gson.toJson(temp);
				this.responseCode = 200;
				return;
			}
			case "GET_admin_worlds" :
			{
				Admin_Worlds temp = new Admin_Worlds();
				this.responseText = gson.toJson(temp);
				this.responseCode = 200;
				return;
			}
			case "GET_admin_worlds_world" :
			{
				Admin_World temp = new Admin_World(this.args.get(0)[1]);
				if (temp.isFound()) {
					this.responseText = gson.toJson(temp);
					this.responseCode = 200;
				} else {
					this.responseText = gson.toJson(new JsonResponse(false, 404, "World "+this.args.get(0)[1]+" not found"));
					this.responseCode = 404;
				}
				return;
			}
			case "GET_admin_plugins" :
			{
				Admin_Plugins temp = new Admin_Plugins();
				this.responseText = gson.toJson(temp);
				this.responseCode = 200;
				return;
			}
			case "GET_admin_plugins_plugin" :
			{
				// Same lookup pattern as worlds: the first query value names the plugin, and a
				// plugin that is not found answers 404.
				Admin_Plugin temp = new Admin_Plugin(this.args.get(0)[1]);
				if (temp.isFound()) {
					this.responseText = gson.toJson(temp);
					this.responseCode = 200;
				} else {
					this.responseText = gson.toJson(new JsonResponse(false, 404, "Plugin "+this.args.get(0)[1]+" not found"));
					this.responseCode = 404;
				}
				return;
			}
			case "GET_admin_version" :
			{
				Admin_Version temp = new Admin_Version();
				this.responseText = gson.toJson(temp);
				this.responseCode = 200;
				return;
			}
			case "GET_admin_ping" :
			{
				Admin_Ping temp = new Admin_Ping();
				this.responseText = gson.toJson(temp);
				this.responseCode = 200;
				return;
			}
			// Reached for an unknown route, a first query key other than the expected one, or a
			// query on a route that takes none, such as GET_admin_ping_x.
			default:
				LoggerHelper.debug(0, "Invalid selector, no match found", config);
				this.responseText = gson.toJson(new JsonResponse(false, 400, "Bad request"));
				this.responseCode = 400;
				return;
			}
		
	}
	
	/**
	 * Performs the admin action named by the selector after the matching request class validates
	 * requestBody; the first entry of its error list is returned with 400. Public and protected
	 * tiers get 403 for every action. Any query string on a POST adds a key suffix to the
	 * selector, so these routes match only without one.
	 */
	private void postResponseItem() {
		LoggerHelper.debug(0, "Checking selector : "+this.selector, config);
		
		switch (this.selector) {
			// POST methods
			
			// public keys
			case "POST_public_sendmessage" :
			case "POST_public_stopserver" :
			case "POST_public_saveworld" :
			case "POST_public_setoperator" :
			case "POST_public_setwhitelist" :
			{
				this.responseText = gson.toJson(new JsonResponse(false, 403, "Access denied for public key"));
				this.responseCode = 403;
				return;
			}
					
			// protected keys
			case "POST_protected_sendmessage" :
			case "POST_protected_stopserver" :
			case "POST_protected_saveworld" :
			case "POST_protected_setoperator" :
			case "POST_protected_setwhitelist" :
			{
				this.responseText = gson.toJson(new JsonResponse(false, 403, "Access denied for protected key"));
				this.responseCode = 403;
				return;
			}
						
			// admin keys
			case "POST_admin_sendmessage" :
			{
				SendMessage message = new SendMessage(this.requestBody);
				
				if (message.error.isEmpty()) {
					
					// Mode 0 broadcasts to everyone online; any other mode targets one player by
					// name.
					if (message.mode == 0) {
						// Broadcast message
						Bukkit.getServer().broadcastMessage(message.message);
						this.responseText = gson.toJson(new JsonResponse(true, 200, "Broadcast message sent to all users"));
						this.responseCode = 200;
						return;
					} else {
						// Send to a player
						Player temp = Bukkit.getPlayer(message.playerName);
						// Bukkit.getPlayer only finds online players, so a name that is offline
						// gets 404 just like an unknown one.
						if (temp == null) {
							this.responseText = gson.toJson(new JsonResponse(false, 404, "Player not found (could be offline)"));
							this.responseCode = 404;
							return;
						}
						
						temp.sendMessage(message.message);
						this.responseText = gson.toJson(new JsonResponse(true, 200, "Message sent to player "+message.playerName));
						this.responseCode = 200;
						return;
					}
				} else {
					this.responseText = gson.toJson(new JsonResponse(false, 400, message.error.get(0)));
					this.responseCode = 400;
					return;
				}
			}
			case "POST_admin_stopserver" :
			{
				StopServer temp = new StopServer(this.requestBody);
				
				if (temp.error.isEmpty()) {
					
					// When save is set, saving all worlds is requested before the stop, so the
					// requests reach AsyncTaskRunner in that order.
					if (temp.save) {
						AsyncTaskRunner.saveAllWorldsAsync(true);
					}
					AsyncTaskRunner.stopServerAsync(true);
					
					this.responseText = gson.toJson(new JsonResponse(true, 200, "Stopping server in 10 seconds."));
					this.responseCode = 200;
					return;
				} else {
					this.responseText = gson.toJson(new JsonResponse(false, 400, temp.error.get(0)));
					this.responseCode = 400;
					return;
				}
			}
			case "POST_admin_saveworld" :
			{
				SaveWorld temp = new SaveWorld(this.requestBody);
				
				if (temp.error.isEmpty()) {
					
					// Mode 0 saves every world; otherwise the named world must exist, checked here
					// so an unknown name gets 404 before anything is scheduled.
					if (temp.mode == 0) {
						AsyncTaskRunner.saveAllWorldsAsync(true);
						this.responseText = gson.toJson(new JsonResponse(true, 200, "Saved all worlds"));
						this.responseCode = 200;
						return;
					} else {
						if (Bukkit.getServer().getWorld(temp.world) == null) {
							this.responseText = gson.toJson(new JsonResponse(false, 404, "Can't save world '"+temp.world+"' : World not found."));
							this.responseCode = 404;
							return;
						}
						AsyncTaskRunner.saveWorldAsync(temp.world, true);
						this.responseText = gson.toJson(new JsonResponse(true, 200, "World '"+temp.world+"' saved !"));
						this.responseCode = 200;
						return;

					}
					
				} else {
					this.responseText = gson.toJson(new JsonResponse(false, 400, temp.error.get(0)));
					this.responseCode = 400;
					return;
				}
			}
			case "POST_admin_setwhitelist" :
			{
				Whitelist temp = new Whitelist(this.requestBody);
				
				if (temp.error.isEmpty()) {
					
					// getOfflinePlayer returns an object for any name, so this branch has no
					// not-found case.
					OfflinePlayer p = Bukkit.getOfflinePlayer(temp.playerName);
					
					// The change is scheduled only when the current status differs from the
					// request; a request matching the current state still returns 200 with an
					// already message and changes nothing.
					if (p.isWhitelisted() != temp.whitelist) {
						
						if (temp.whitelist) {
							this.responseText = gson.toJson(new JsonResponse(true, 200, temp.playerName+" is now whitelisted"));
						} else {
							this.responseText = gson.toJson(new JsonResponse(true, 200, temp.playerName+" is no longer whitelisted"));
						}
						
						AsyncTaskRunner.setWhitelistedAsync(temp.playerName, temp.whitelist);
					} else {
						if (temp.whitelist) {
							this.responseText = gson.toJson(new JsonResponse(true, 200, temp.playerName+" is already whitelisted"));
						} else {
							this.responseText = gson.toJson(new JsonResponse(true, 200, temp.playerName+" is not on the whitelist"));
						}
					}
					
					this.responseCode = 200;
					return;
				} else {
					this.responseText = gson.toJson(new JsonResponse(false, 400, temp.error.get(0)));
					this.responseCode = 400;
					return;
				}
			}
			case "POST_admin_setoperator" :
			{
				SetOperator temp = new SetOperator(this.requestBody);
				
				if (temp.error.isEmpty()) {
					
					// Unlike the whitelist, an operator change requires the player to be online.
					Player p = Bukkit.getPlayer(temp.playerName);
					
					if (p == null) {
						this.responseText = gson.toJson(new JsonResponse(false, 404, "Player not found (could be offline)"));
						this.responseCode = 404;
						return;
					}
					
					if (p.isOp() != temp.op) {
						
						if (temp.op) {
							// The player is notified before the operator change is scheduled.
							p.sendMessage("You're now a server operator");
							this.responseText = gson.toJson(new JsonResponse(true, 200, temp.playerName+" is now a server operator"));
						} else {
							p.sendMessage("You're no longer a server operator");
							this.responseText = gson.toJson(new JsonResponse(true, 200, temp.playerName+" is no longer a server operator"));
						}
						
						AsyncTaskRunner.setOPAsync(temp.playerName, temp.op);
					} else {
						if (temp.op) {
							this.responseText = gson.toJson(new JsonResponse(true, 200, temp.playerName+" is already a server operator"));
						} else {
							this.responseText = gson.toJson(new JsonResponse(true, 200, temp.playerName+" is not in the list of server operators"));
						}
					}

					this.responseCode = 200;
					return;
				} else {
					this.responseText = gson.toJson(new JsonResponse(false, 400, temp.error.get(0)));
					this.responseCode = 400;
					return;
				}
			}
			
			default:
				LoggerHelper.debug(0, "Invalid selector, no match found", config);
				this.responseText = gson.toJson(new JsonResponse(false, 400, "Bad request"));
				this.responseCode = 400;
				return;
			}
		
	}
	
	/**
	 * Returns false for a null query, which URI.getQuery gives when the URL has no question mark,
	 * or a blank one, and otherwise whether getParams added at least one well-formed pair to args.
	 */
	private boolean getParamsCollection(final String query) {
		LoggerHelper.debug(0, "Getting request parameters", config);
		
		if (query == null || query.isEmpty() || query.isBlank()) {
			return false;
		}
		
		getParams(query);
        
        if (this.args.isEmpty()) {
			return false;
		} else {
			return true;
		}
	}
	
	
	/**
	 * Splits on & and then on =, keeping only pieces that split into exactly two parts, and
	 * appends without clearing args. For a=1&b&c=2=3&d= only [a, 1] is kept: b and d= split into
	 * one part, since split drops trailing empty strings, and c=2=3 into three. A piece like =4
	 * yields an empty key and is kept. Because the query comes from URI.getQuery, percent-escapes
	 * are already decoded, so an encoded & or = in a value splits like a literal one.
	 */
	public void getParams(final String query) {
        final String[] argList = query.split("&");
        
        for(String s: argList) {
        	final String[] temp = s.split("=");
            if (temp.length == 2) {
            	this.args.add(temp);
            }
        }
	}
	
}
