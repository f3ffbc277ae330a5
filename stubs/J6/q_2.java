// Stand-in for a Play services location marker interface.
package J6;

public interface q_2 {
}
