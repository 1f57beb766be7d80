// Stand-in: another name of the Facebook SDK's crash shield (crash.CrashReporter).
package app.crash;

public class CrashReporter extends crash.CrashReporter {
}
