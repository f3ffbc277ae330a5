/*
 * Empty final class that implements J6.f_2 and adds no members.
 */
package location.api;

public final class EmptyApiImpl implements J6.f_2 {
}
