/*
 * Stand-in for the app's native key library (com.dinuscxj.circleprogressbar), which is not in
 * this source. It hands out no key: its answer is not a valid AES key, so the cipher refuses it
 * and DJ_SongInfo.decryptHex throws its "[decrypt]" exception; each caller keeps its previous
 * server address (the base_url setting).
 */
package com.dinuscxj;

public class circleprogressbar {

    public static String getcircleprogressbarnumber() {
        return "no key";
    }
}
