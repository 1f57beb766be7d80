// Stand-in for the Facebook SDK's CrashShieldHandler under another name: see crash.CrashReporter.
package crashshield;

public class CrashShield extends crash.CrashReporter {
}
