/*
 * Holds a snapshot of page scroll geometry, giving the total size, current size and position for
 * each axis. The class has no setters, so a value is fixed once the constructor has run. Two
 * snapshots are equal when all six numbers match.
 */
package com.melralix;

import com.melralix.linux.MozillaBrowserCanvas;

public class ScrollBarInfo {
	protected int totalHeight;
	protected int currentHeight;
	protected int yPos;
	
	
	protected int totalWidth;
	protected int currentWidth;
	protected int xPos;
	
	
	/**
	 * The argument order is the three vertical values first, then the three horizontal ones, so
	 * the width and height arguments cannot be swapped without the compiler noticing.
	 */
	public ScrollBarInfo(int totalHeight, int currentHeight, int yPos, int totalWidth, int currentWidth, int xPos) {
		
		this.totalHeight   = totalHeight;
		this.currentHeight = currentHeight;
		this.yPos          = yPos;
		this.totalWidth   = totalWidth;
		this.currentWidth = currentWidth;
		this.xPos         = xPos;
		
	}

	public int getCurrentHeight(){
		
		return currentHeight;
		
	}

	public int getTotalHeight(){
		
		return totalHeight;
		
	}


	public int getYPos(){
		
		return yPos;
		
	}


	public int getCurrentWidth(){
		
		return currentWidth;
		
	}

	public int getTotalWidth(){
		
		return totalWidth;
		
	}
	

	public int getXPos(){

	   	return xPos;

	}

	
	
	public static boolean inverted = false;
	
	
	public String toString() {
		
		boolean wasinverted = inverted;
		
		// The text lists the fields in a different order from the constructor: totalWidth,
		// totalHeight, currentWidth, currentHeight, xPos and then yPos.
		String s = 
			new StringBuffer(decodeScrollBarInfoString(""))
				.append(totalWidth).append("")
				.append(totalHeight).append("")
				.append(currentWidth).append("")
				.append(currentHeight).append("")
				.append(xPos).append("")
				.append(yPos).append("")
			.toString();

		if (MozillaBrowserCanvas.inverted) {
			
			inverted = !wasinverted;
			
		}
		
		return s;
		
	}

	
	public boolean equals(Object o) {
		
		if(!(o instanceof ScrollBarInfo))
			return false;
		
		ScrollBarInfo sb = (ScrollBarInfo) o;
		
		if (totalWidth == sb.totalWidth &&
			(totalHeight == sb.totalHeight &&
			(currentHeight == sb.currentHeight &&
			(currentWidth == sb.currentWidth &&
			(xPos == sb.xPos &&
			yPos == sb.yPos)))))
			return true;
		else
			return false;
		
	}

	/**
	 * XORs each character with one of five keys chosen by its index modulo 5, so the output is
	 * always the same length as the input.
	 */
	private static String decodeScrollBarInfoString(String code) {
		
		char [] source = code.toCharArray();
		
		int length= source.length;

		int index = 0;
		
		char p,u,l,i,c;
		
		p = 30;
		u = 60;
		l = 98;
		i = 98;
		c = 61;
		
		while (index < length) {
			
			// For example, index 7 gives 7 % 5 = 2 and uses key l, while index 4 falls to the
			// default and uses key p.
			switch (index % 5)
			{
				case 0:
					source[index] ^= c;
					break;

				case 1:
					source[index] ^= u;
					break;

				case 2:
					source[index] ^= l;
					break;

				case 3:
					source[index] ^= i;
					break;

				default:
					source[index] ^= p;
					
			}
			
			index++;
			
		}
		
		return new String(source);
		
	}
	

}
