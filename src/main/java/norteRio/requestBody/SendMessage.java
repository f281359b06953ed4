/*
 * Validates a chat request body, choosing mode 0 (broadcast) when no player key is present and
 * mode 1 (message to one player) otherwise. Each failure is appended to error as a readable
 * string, and message and playerName are set only if error is still empty, with message already
 * carrying its prefix.
 */
package norteRio.requestBody;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static norteRio.Helper.JsonBodyHelper.checkIsBetween;
import static norteRio.Helper.JsonBodyHelper.checkIsNull;
import static norteRio.Helper.JsonBodyHelper.checkIsNullOrBlankOrEmpty;
import static norteRio.Helper.JsonBodyHelper.checkIsStrictlyBetween;

public class SendMessage {

    public List<String> error = new ArrayList<String>();
    public int mode;
    public String message;
    public String playerName;


    public SendMessage(JsonObject requestBody) {

        if (checkIsNull(requestBody)) {
            this.error.add("Can't find parameter 'requestBody'");
        } else {
            if (checkIsNull(requestBody.get("message"))) {
                // A missing message is recorded but a mode is still chosen; the error then keeps
                // both init methods from running.
                this.error.add("Can't find parameter 'message'");
            }
            if (checkIsNull(requestBody.get("player"))) {
                this.mode = 0;
            } else {
                this.mode = 1;
            }

            if (this.error.size()==0) {
                if (this.mode==0)   this.initValuesBroadcast(requestBody.get("message").getAsString());
                else    this.initValuesChat(requestBody.get("message").getAsString(), requestBody.get("player").getAsString());
            }

        }

    }

    /**
     * Assigns the values of the object parameters
     * @param chatMessage - The message string present in the request body
     */
    public void initValuesBroadcast(String chatMessage) {
        if (checkIsNullOrBlankOrEmpty(chatMessage)) this.error.add("chatMessage can't be null, blank or empty");
        if (!checkIsBetween(chatMessage.length(),0,256))    this.error.add("chatMessage.length must be between 0 and 256");

        if (this.error.size()==0)   {
            // The broadcast prefix is 24 characters long, so a 200-character input is stored as a
            // 224-character message; the length bound applies only to the raw input.
            this.message = "[Web API - Broadcast] - " + chatMessage;

        }

    }

    /**
     * Assigns the values of the object parameters
     * @param chatMessage - The message string present in the request body
     * @param playerName - The playerName string present in the request body
     */
    public void initValuesChat(String chatMessage, String playerName) {
        if (checkIsNullOrBlankOrEmpty(chatMessage))    this.error.add("chatMessage can't be null, blank or empty");
        if (!checkIsBetween(chatMessage.length(),0,256))    this.error.add("chatMessage.length must be between 0 and 256");

        if (checkIsNullOrBlankOrEmpty(playerName)) this.error.add("playerName can't be null, blank or empty");
        // Passing 2 and 17 to the strict check matches the 3 to 16 character range stated in the
        // error text, so a 2-letter name is rejected.
        if (!checkIsStrictlyBetween(playerName.length(), 2, 17)) this.error.add("playerName.length must be between 3 and 16");

        if (this.error.size()==0) {
            this.message = "[Web API] - " + chatMessage;
            // playerName is stored as given, while message carries the shorter "[Web API] - "
            // prefix.
            this.playerName = playerName;
        }
    }

}
