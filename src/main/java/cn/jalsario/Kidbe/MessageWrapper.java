/*
 * Plain holder pairing an asset file name with a loop flag.
 */
package cn.jalsario.Kidbe;

public class MessageWrapper {
	public String fileName;
	public boolean isLoop;
}
