// Stand-in: another name of Google datatransport's PriorityMapping (mapping.PriorityMapping).
package priority;

public class PriorityCodes extends mapping.PriorityMapping {
}
