/*
 * Both fields stay null when the reply lacks their keys, so status may be null as well as 0 or 1,
 * and response may be null or empty.
 */
package config;

import java.util.List;

/**
 * The ad server's answer: a status (1 = ok) and the app's settings items.
 */
public class LoginResponse {
    private Integer status;
    private List<LoginItem> response;

    public Integer getStatus() {
        return status;
    }

    public List<LoginItem> getResponse() {
        return response;
    }
}
