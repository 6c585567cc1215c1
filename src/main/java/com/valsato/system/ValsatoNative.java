/*
 * Static wrappers around the device SDK. Each setter checks its arguments, encodes them as an
 * ASCII string, and passes it to SdkInf.method with a method code, argc 1 and a fresh 16-byte
 * result buffer. The getters send only a key and parse a decimal number from that buffer. The GPIO
 * helpers clamp the pin number and set its 0x80 bit. They then use a new Gpio to set the mode and
 * direction before writing or reading.
 */
package com.valsato.system;

import com.valsato.exception.ValsatoException;
import com.valsato.gpio.GpioPort;
import com.jalrarel.Gpio;
import com.jalrarel.SdkInf;

public class ValsatoNative {

	//class Method
	private static final int METHOD_SETTIME= 1;
	/**
	 * Numeric selectors passed as the last argument of SdkInf.method; each public operation uses
	 * exactly one.
	 */
	private static final int METHOD_SHUTDOWN= 110;
	private static final int METHOD_RESTART= 111;
	private static final int METHOD_SETBACKMODE= 120;
	private static final int METHOD_SETLCDPARAM= 122;
	private static final int METHOD_GETLCDPARAM= 124;
	private static final int METHOD_SETVOLUME= 126;
	private static final int METHOD_GETVOLUME= 128;
	
	
	/**
	 * Payload strings; shutdown and restart send identical confirmation text and differ only by
	 * method code.
	 */
	private static final String s_strShutDown="confirm:yes";
	private static final String s_strRestart="confirm:yes";
	private static final String s_strBacklightAlways="always";
	private static final String s_strBacklightAuto="auto";
	private static final String s_strBacklightOff="off";
	/**
	 * Public selectors that setBackLightMode maps to the three backlight strings; any other value
	 * is rejected.
	 */
	public static final int BACKLIGHT_ALWAYS=1;
	public static final int BACKLIGHT_AUTO=2;
	public static final int BACKLIGHT_OFF=3;
	private static final String s_strSetLcdParamLevel="level";
	private static final String s_strSetLcdParamDura="duration";
	/**
	 * Selectors for the LCD key; the MIN/MAX pairs below are inclusive bounds checked only by
	 * setLcdParam.
	 */
	public static final int LCDPARAM_LEVEL=1;
	public static final	int LCDPARAM_DURATION=2;
	public static final	int LCDLEVEL_MAX=5;
	public static final	int LCDLEVEL_MIN=1;
	public static final	int LCDDURATION_MAX=60;
	public static final	int LCDDURATION_MIN=5;
	private static final String s_strSetVolumeRing="ring";
	private static final String s_strSetVolumeSpeech="speech";
	private static final String s_strSetVolumeKeypad="keypad";
	/**
	 * Volume selectors; each volume kind accepts 1 to 7 inclusive, checked only by setVolume.
	 */
	public static final int	VOLUEM_RING=1;
	public static final int	VOLUEM_SPEECH=2;
	public static final int	VOLUEM_KEYPAD=3;
	public static final int	VOLUMERING_MAX=7;
	public static final int	VOLUMERING_MIN=1;
	public static final int	VOLUMESPEECH_MAX=7;
	public static final int	VOLUMESPEECH_MIN=1;
	public static final int	VOLUMEKEYPAD_MAX=7;
	public static final int	VOLUMEKEYPAD_MIN=1;
	
	/**
	 * 设置系统时间
	 * @param year 年 如2009
	 * @param mon 月，取值1-12
	 * @param day 日，取值1-31
	 * @param hour 小时，取值0-23
	 * @param min 分钟，取值0-59
	 * @param sec 秒，取值0-59
	 * @exception ValsatoException 参数错误
	 */
	public static void setTime(int year,int mon,int day,int hour,int min,int sec)
	throws ValsatoException{
		// Bounding the year to 2000-2030 also guarantees exactly four digits for the string built
		// below.
		if(year>2030||year<2000)	// 2000-2030
			throw new  ValsatoException("setTime argument year error!");
		// Leap-year rule: 2000 (divisible by 400) and 2024 are leap, 2023 is not; only February
		// uses the result.
		int iRen=0;
		if((year%4==0 && year%100!=0) || (year%400==0))
			iRen=1;
		
		// A coarse 1-31 check first; the switch then tightens the upper bound per month.
		if(day>31||day<1)	//一月31天
			throw new  ValsatoException("setTime argument day error!");
		switch(mon){
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:	//31天
			break;
		case 2:		//2月份
			if(iRen==1){
				if(day>29)	// 29天
					throw new  ValsatoException("setTime argument day error!");
			}
			else{
				if(day>28)	// 28天
					throw new  ValsatoException("setTime argument day error!");
			}
			break;
		case 4:
		case 6:
		case 9:
		case 11:	//以上30天
			if(day>30)
				throw new  ValsatoException("setTime argument day error!");
			break;
		// Any month outside 1-12, including 0, ends up here.
		default://不是1-12
			throw new  ValsatoException("setTime argument mon error!");
		}
		if(hour>=24||hour<0)
			throw new  ValsatoException("setTime argument hour error!");
		if(min>=60||min<0)
			throw new  ValsatoException("setTime argument min error!");
		if(sec>=60||sec<0)
			throw new  ValsatoException("setTime argument sec error!");
		// Builds zero-padded YYYYMMDDhhmmss digit by digit, because int concatenation appends one
		// decimal digit each step: 2009,3,5,8,7,9 gives "20090305080709".
		String strTime=Integer.toString(year/1000);
		strTime+=year%1000/100;
		strTime+=year%100/10;
		strTime+=year%10;
		strTime+=mon/10;
		strTime+=mon%10;
		strTime+=day/10;
		strTime+=day%10;
		strTime+=hour/10;
		strTime+=hour%10;
		strTime+=min/10;
		strTime+=min%10;
		strTime+=sec/10;
		strTime+=sec%10;
		// Appends a NUL character so the payload ends in a zero byte.
		strTime+="\0";
		
		int argc=1;
		int method=METHOD_SETTIME;
		byte[] byteArgv=strTime.getBytes();
		// The result buffer is allocated but never read after the call.
		byte[] byteArgr=new byte[16];
		
		// A new SdkInf is made per call, and its return value is not checked.
		new SdkInf().method(argc,byteArgv,byteArgr,method);
	}
	/**
	 * 系统关机
	 * 
	 *
	 */
	public static void shutDown(){
		int argc=1;
		int method=METHOD_SHUTDOWN;
		byte[] byteArgv=s_strShutDown.getBytes();
		byte[] byteArgr=new byte[16];
		
		// No argument check; the fixed confirmation string is always sent.
		new SdkInf().method(argc,byteArgv,byteArgr,method);
	}
	/**
	 * 系统重启
	 * 
	 *
	 */
	public static void restart(){
		int argc=1;
		int method=METHOD_RESTART;
		byte[] byteArgv=s_strRestart.getBytes();
		byte[] byteArgr=new byte[16];
		
		new SdkInf().method(argc,byteArgv,byteArgr,method);
	}
	/**
	 * 背光控制
	 * 
	 * @param iMode 取值 BACKLIGHT_ALWAYS-总亮
	 * BACKLIGHT_AUTO-键盘按下后亮，一段时间后黑屏
	 * BACKLIGHT_OFF-总灭
	 * @exception ValsatoException 参数错误
	 */
	public static void setBackLightMode(int iMode)
	throws ValsatoException{
		int argc=1;
		int method=METHOD_SETBACKMODE;
		String strValue="";
		// The value is validated before any native call, so an invalid mode reaches the SDK with
		// nothing sent.
		switch(iMode){
		case BACKLIGHT_ALWAYS:
			strValue=s_strBacklightAlways;
			break;
		case BACKLIGHT_AUTO:
			strValue=s_strBacklightAuto;
			break;
		case BACKLIGHT_OFF:
			strValue=s_strBacklightOff;
			break;
		default:
			throw new  ValsatoException("setBackLightMode argument error!");
		}
		byte[] byteArgv=strValue.getBytes();
		byte[] byteArgr=new byte[16];
		
		new SdkInf().method(argc,byteArgv,byteArgr,method);
	}
	/**
	 * 设置液晶参数
	 * 
	 * @param iType 设置类型，取值
	 * LCDPARAM_LEVEL-亮度设置
	 * LCDPARAM_DURATION-背光保持时间设置
	 * @param iValue 对应上面的值
	 * 亮度范围为1-5
	 * 保持时间范围为5-60
	 * @exception ValsatoException 参数错误
	 */
	public static void setLcdParam(int iType,int iValue)
	throws ValsatoException{
		int argc=1;
		int method=METHOD_SETLCDPARAM;
		String strValue="";
		
		switch(iType){
		case LCDPARAM_LEVEL:
			strValue=s_strSetLcdParamLevel;
			if(iValue>LCDLEVEL_MAX||iValue<LCDLEVEL_MIN)
				throw new  ValsatoException("setLcdParam argument error!");
			// Payload is "key:value", e.g. LCDPARAM_LEVEL with 3 gives "level:3" and
			// LCDPARAM_DURATION with 30 gives "duration:30".
			strValue+=":"+iValue;
			break;
		case LCDPARAM_DURATION:
			strValue=s_strSetLcdParamDura;
			if(iValue>LCDDURATION_MAX||iValue<LCDDURATION_MIN)
				throw new  ValsatoException("setLcdParam argument error!");
			strValue+=":"+iValue;
			break;
		default:
			throw new  ValsatoException("setLcdParam argument error!");
		}
		byte[] byteArgv=strValue.getBytes();
		byte[] byteArgr=new byte[16];

		new SdkInf().method(argc,byteArgv,byteArgr,method);
	}
	/**
	 * 获取液晶参数
	 * 
	 * @param iType 设置类型，取值
	 * LCDPARAM_LEVEL-亮度设置，
	 * LCDPARAM_DURATION-背光保持时间设置
	 * @return 结果参数 
	 * @exception ValsatoException 参数错误
	 */
	public static int getLcdParam(int iType)
	throws ValsatoException{
		int argc=1;
		int method=METHOD_GETLCDPARAM;
		String strValue="";
		
		// Only the bare key is sent; the current value comes back in byteArgr.
		switch(iType){
		case LCDPARAM_LEVEL:
			strValue=s_strSetLcdParamLevel;
			break;
		case LCDPARAM_DURATION:
			strValue=s_strSetLcdParamDura;
			break;
		default:
			throw new  ValsatoException("setLcdParam argument error!");
		}
		byte[] byteArgv=strValue.getBytes();
		byte[] byteArgr=new byte[16];
		
		new SdkInf().method(argc,byteArgv,byteArgr,method);
		
		// Parses ASCII digits up to the first zero byte: '4','5',0 gives 45, and a zero first byte
		// gives 0. Any non-digit, or no zero byte within the first 10 bytes, throws.
		int iValue=0;
		for(int i=0;i<10;i++){
			if(byteArgr[i]==0)
				return iValue;
			else if(byteArgr[i]<'0'||byteArgr[i]>'9')
				throw new  ValsatoException("getVolume result error!");
			else{
				iValue*=10;
				iValue+=byteArgr[i]-'0';
			}
		}
		throw new  ValsatoException("getVolume result error!");
	}
	/**
	 * 设置音量
	 * 
	 * @param iType 设置类型，取值
	 * VOLUEM_RING-设置振铃音量
	 * VOLUEM_SPEECH-设置接听音量
	 * VOLUEM_KEYPAD-设置键盘音量
	 * @param iValue 对应上面的值
	 * @exception ValsatoException 参数错误
	 */
	public static void setVolume(int iType,int iValue)
	throws ValsatoException{
		int argc=1;
		int method=METHOD_SETVOLUME;
		String strValue="";
		
		switch(iType){
		case VOLUEM_RING:
			strValue=s_strSetVolumeRing;
			if(iValue>VOLUMERING_MAX||iValue<VOLUMERING_MIN)
				throw new  ValsatoException("setVolume argument error!");
			// Same "key:value" format as setLcdParam, e.g. VOLUEM_RING with 5 gives "ring:5".
			strValue+=":"+iValue;
			break;
		case VOLUEM_SPEECH:
			strValue=s_strSetVolumeSpeech;
			if(iValue>VOLUMESPEECH_MAX||iValue<VOLUMESPEECH_MIN)
				throw new  ValsatoException("setVolume argument error!");
			strValue+=":"+iValue;
			break;
		case VOLUEM_KEYPAD:
			strValue=s_strSetVolumeKeypad;
			if(iValue>VOLUMEKEYPAD_MAX||iValue<VOLUMEKEYPAD_MIN)
				throw new  ValsatoException("setVolume argument error!");
			strValue+=":"+iValue;
			break;
		default:
			throw new  ValsatoException("setVolume argument error!");
		}
		byte[] byteArgv=strValue.getBytes();
		byte[] byteArgr=new byte[16];
		
		new SdkInf().method(argc,byteArgv,byteArgr,method);
	}
	/**
	 * 获取音量
	 * 
	 * @param iType 设置类型，取值
	 * VOLUEM_RING-获取振铃音量
	 * VOLUEM_SPEECH-获取接听音量
	 * VOLUEM_KEYPAD-获取键盘音量
	 * @exception ValsatoException 参数错误
	 */
	public static int getVolume(int iType)
	throws ValsatoException{
		int argc=1;
		int method=METHOD_GETVOLUME;
		String strValue="";
		
		switch(iType){
		case VOLUEM_RING:
			strValue=s_strSetVolumeRing;
			break;
		case VOLUEM_SPEECH:
			strValue=s_strSetVolumeSpeech;
			break;
		case VOLUEM_KEYPAD:
			strValue=s_strSetVolumeKeypad;
			break;
		default:
			throw new ValsatoException("getVolume argument error!");
		}
		byte[] byteArgv=strValue.getBytes();
		byte[] byteArgr=new byte[16];
		
		
		new SdkInf().method(argc,byteArgv,byteArgr,method);
		
		// Same decimal parsing as getLcdParam, reading at most 10 bytes of the 16-byte buffer.
		int iValue=0;
		for(int i=0;i<10;i++){
			if(byteArgr[i]==0)
				return iValue;
			else if(byteArgr[i]<'0'||byteArgr[i]>'9')
				throw new  ValsatoException("getVolume result error!");
			else{
				iValue*=10;
				iValue+=byteArgr[i]-'0';
			}
		}
		throw new  ValsatoException("getVolume result error!");
	}
	/**
	 * 写IO
	 * 
	 * @param gpioNum GPIO编号
	 * @param gpioValue 需要设置的值，0为低电平，1为高电平
	 */
	public  static void writeIO(byte gpioNum,int gpioValue){
		// Clamps the signed byte to 0-50, so 60 becomes 50 and -5 becomes 0.
		if (gpioNum > 50)
			gpioNum = 50;
		if (gpioNum < 0)
			gpioNum = 0;

		// Only 0 writes low; any other value, e.g. 2 or -1, writes high.
		if (gpioValue == 0) // low
		{
			Gpio gp = new Gpio();

			// Order is mode setup, then direction, then write; ORing 0x80 turns pin 26 into 0x9A.
			gp.ModeSetup((byte) (gpioNum | 0x80), GpioPort.GPIOMODE_GPIO);
			gp.InitIO(GpioPort.OUTPUT, (byte) (gpioNum | 0x80));
			gp.WriteIO(GpioPort.GPIO_0, (byte) (gpioNum | 0x80));
		} else // high
		{
			Gpio gp = new Gpio();

			gp.ModeSetup((byte) (gpioNum | 0x80), GpioPort.GPIOMODE_GPIO);
			gp.InitIO(GpioPort.OUTPUT, (byte) (gpioNum | 0x80));
			gp.WriteIO(GpioPort.GPIO_1, (byte) (gpioNum | 0x80));
		}
	}
	/**
	 * 读IO
	 * 
	 * @param gpioNum GPIO编号
	 * @return 返回0为低电平，1为高电平
	 */
	public static byte readIO(byte gpioNum){
		// Same 0-50 clamp as writeIO.
		if (gpioNum > 50)
			gpioNum = 50;
		if (gpioNum < 0)
			gpioNum = 0;

		Gpio gp = new Gpio();

		gp.ModeSetup((byte)(gpioNum|0x80), GpioPort.GPIOMODE_GPIO);
		// The pin is set to INPUT on every read, including a pin that writeIO last set to OUTPUT.
		gp.InitIO(GpioPort.INPUT,(byte) (gpioNum|0x80));
		// Returns ReadIO's byte unchanged, without mapping it to 0 or 1.
		return gp.ReadIO((byte) (gpioNum|0x80));
	}
}
