/*
 * Splash canvas that loads /logo.jpg at construction and centres it on a white background. Its two
 * commands hand control back to the owning CommForm: one exits, the other shows the form itself.
 */
package com.valsato.commview;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ValsatoLog 
	extends Canvas 
	implements CommandListener{

	Image image_huayulog=null;
	private int ixoffset=0;
	private int iyoffset=0;
	private int width=0;
	private int height=0;
	private CommForm m_comm;
	private Command m_back=new Command("退出",Command.BACK,1);
	private Command m_OK=new Command("进入测试",Command.BACK,1);
	public ValsatoLog(CommForm comm){
		m_comm=comm;
		this.loadResource();
		this.addCommand(m_back);
		this.addCommand(m_OK);
		this.setCommandListener(this);
	}
	public void freeMemory(){
		
		image_huayulog=null;
		
	}
	public void loadResource(){
		width=this.getWidth();
		height=this.getHeight();
		try{
			image_huayulog=Image.createImage("/logo.jpg");
			int widthimg=image_huayulog.getWidth();
			int heightimg=image_huayulog.getHeight();

			// Centring offset: a 240-wide screen and a 200-wide image give (240-200)/2 = 20; an
			// image wider than the screen gets 0 and is cut off at the right.
			if(widthimg<=width)
				ixoffset=(width-widthimg)/2;
			else
				ixoffset=0;
			if(heightimg<=height)
				iyoffset=(height-heightimg)/2;
			else
				iyoffset=0;
			}
		catch(IOException ioex){
			// If loading fails, the image stays null and the offsets keep their earlier values.
			ioex.printStackTrace();
		}
	}
    protected void paint(Graphics g) {

        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, width - 1, height - 1);
 		g.drawImage(image_huayulog,ixoffset,iyoffset,Graphics.TOP | Graphics.LEFT);
    }
    protected void keyPressed(int keyCode) {
    	
    }
	/**
	 * Commands are matched by identity, since both share type BACK and priority 1.
	 */
	public void commandAction(Command c, Displayable displayable) {
		if(c==m_back)
			m_comm.exit();
		else if(c==m_OK)
			m_comm.setcurrent(m_comm);
	}
}
