// Stand-in for Firebase's Component (a registered service description); the callers only hold it.
package components;

public class Component {
}
