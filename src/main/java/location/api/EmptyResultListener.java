/*
 * Empty final class that implements J6.q_2 and adds no members.
 */
package location.api;

public final class EmptyResultListener implements J6.q_2 {
}
