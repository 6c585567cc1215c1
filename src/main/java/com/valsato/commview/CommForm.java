/*
 * A test form that lets the user pick one device operation, enter a value and, for the IO
 * operation, a pin, then calls the matching ValsatoNative method and shows the outcome in the
 * result item. init must run after construction: it builds and appends the items, registers the
 * two commands and this listener, and creates the log screen, which it shows first. Back returns
 * to that log. run dispatches on the selected index, so its cases must follow the order of
 * s_strOperations; write-type operations show the value read back, while the others only report
 * that the request was sent.
 */
package com.valsato.commview;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import com.valsato.MIDlet.TestCommMIDlet;
import com.valsato.exception.ValsatoException;
import com.valsato.system.ValsatoNative;

/**
 * <p>Description: 测试界面，用输入的值调用ValsatoNative的各个接口</p>
 */
public class CommForm 
	extends Form 
	implements CommandListener{

	/**
	 * Index order is the case order in run: 0 time, 1 and 2 power, 3 backlight mode, 4 and 5 LCD
	 * parameters, 6 to 8 volumes, 9 IO (the default branch).
	 */
	private static final String[] s_strOperations={"设置时间","关机","重启","背光模式","液晶亮度",
		"背光时间","振铃音量","接听音量","键盘音量","IO口"};
	private static final String s_strSent="已发送";
	private static final String s_strReadBack="读回: ";
	private static final String s_strInputError="输入错误";
	private TestCommMIDlet m_midlet;
	private ValsatoLog m_log;
	private ChoiceGroup m_operation;
	private TextField m_value;
	private TextField m_pin;
	private StringItem m_result;
	private Command m_run=new Command("执行",Command.OK,1);
	private Command m_back=new Command("返回",Command.BACK,1);
	/**
	 * Only the MIDlet is stored here; the items and the log are built in init, so commandAction
	 * and exit must not run before init.
	 */
	public CommForm(TestCommMIDlet midlet){
		super("测试");
		m_midlet=midlet;
	}
	public void init(){
		m_operation=new ChoiceGroup("操作",Choice.POPUP,s_strOperations,null);
		m_value=new TextField("值(时间yyyyMMddHHmmss)","",14,TextField.DECIMAL);	// 14位超出int，NUMERIC不接受
		// Two digits at most, so the parsed pin (0 to 99) fits in the byte cast in run without
		// wrapping.
		m_pin=new TextField("IO引脚(0-50)","",2,TextField.NUMERIC);
		m_result=new StringItem("结果","");
		this.append(m_operation);
		this.append(m_value);
		this.append(m_pin);
		this.append(m_result);
		this.addCommand(m_run);
		this.addCommand(m_back);
		this.setCommandListener(this);
		// The log is given this form so it can switch back to it, and it replaces the form on
		// screen right after setup.
		m_log=new ValsatoLog(this);
		setcurrent(m_log);
	}
	public void setcurrent(Displayable displayable){
		m_midlet.getDis().setCurrent(displayable);
	}
	public void exit(){
		// The log's memory is released before the MIDlet is closed.
		m_log.freeMemory();
		m_midlet.close();
	}
	public void commandAction(Command c, Displayable displayable) {
		// The form stays current after a run, so a refused or mistyped value can be corrected and
		// run again.
		if(c==m_run)
			m_result.setText(run());
		else if(c==m_back)
			setcurrent(m_log);
	}
	/**
	 * 执行所选操作，返回要显示的结果
	 */
	private String run(){
		String str=m_value.getString();
		try{
			switch(m_operation.getSelectedIndex()){
			case 0:
				// Fixed positions split yyyyMMddHHmmss, so "20090305080706" gives 2009, 3, 5, 8,
				// 7, 6; shorter text throws an index exception, which ends as the input error
				// below.
				ValsatoNative.setTime(Integer.parseInt(str.substring(0,4)),
						Integer.parseInt(str.substring(4,6)),Integer.parseInt(str.substring(6,8)),
						Integer.parseInt(str.substring(8,10)),Integer.parseInt(str.substring(10,12)),
						Integer.parseInt(str.substring(12,14)));
				return s_strSent;
			case 1:
				ValsatoNative.shutDown();
				return s_strSent;
			case 2:
				ValsatoNative.restart();
				return s_strSent;
			case 3:
				ValsatoNative.setBackLightMode(Integer.parseInt(str));
				return s_strSent;
			case 4:
			case 5:
				// Index 4 picks the brightness level and 5 the duration; the same type is used for
				// the read back, so the shown value is the one just written.
				int iType=m_operation.getSelectedIndex()==4?
						ValsatoNative.LCDPARAM_LEVEL:ValsatoNative.LCDPARAM_DURATION;
				ValsatoNative.setLcdParam(iType,Integer.parseInt(str));
				return s_strReadBack+ValsatoNative.getLcdParam(iType);
			case 6:
			case 7:
			case 8:
				int[] iVolumes={ValsatoNative.VOLUEM_RING,ValsatoNative.VOLUEM_SPEECH,
						ValsatoNative.VOLUEM_KEYPAD};
				// Indexes 6, 7 and 8 minus 6 give 0, 1 and 2, selecting ring, speech and keypad.
				int iVolume=iVolumes[m_operation.getSelectedIndex()-6];
				ValsatoNative.setVolume(iVolume,Integer.parseInt(str));
				return s_strReadBack+ValsatoNative.getVolume(iVolume);
			default:
				// The pin comes from its own field; an empty pin fails parseInt and is reported as
				// an input error.
				byte pin=(byte)Integer.parseInt(m_pin.getString());
				ValsatoNative.writeIO(pin,Integer.parseInt(str));
				return s_strReadBack+ValsatoNative.readIO(pin);
			}
		}
		catch(ValsatoException vex){
			// Refusals from ValsatoNative, such as an out-of-range LCD level, are shown as their
			// message text.
			return vex.getMessage();
		}
		catch(RuntimeException rex){	// 空值或时间不足14位
			return s_strInputError;
		}
	}
}
