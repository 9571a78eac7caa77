// Stand-in for the Ads SDK's error info (DispatchRunnable kind 7).
package model;

public class ErrorInfo {
}
