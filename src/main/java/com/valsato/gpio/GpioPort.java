package com.valsato.gpio;

/**
 * <p>Description:
 * 1201 系列 避免使用0 ，42，和49号引脚；
 * 1251 系列 避免使用0 ，42，和49号引脚；
 * 1250 系列 26，27    GPIO口
 * 1220系列 34 红外 </p>
 */

public interface GpioPort {
	//  URXS0 | UTXD0  GPIO口    排针 P14[1] 排针P14[2] (串口通讯) 同步占用
	final byte GPIO_PORT_0 = (byte) 0x80;
	//  URXS0 UTXD0    GPIO口    无 (串口通讯) 同步占用

	final byte GPIO_PORT_1 = (byte) 0x81;

	/**
	 * Each port constant is 0x80 plus the pin number, e.g. GPIO_PORT_26 is 0x80 + 26 = 0x9A.
	 * ValsatoNative.writeIO and readIO set the 0x80 bit themselves and clamp negative bytes to 0.
	 * They therefore take the bare pin number, not these constants.
	 */
	final byte GPIO_PORT_2 = (byte) 0x82;   //  (保留)GPIO口 走线从kl4周边分离  (1201专用 RS232 | GPIO切换 Hi Gpio输出 RXD， Lo输出TXD)

	final byte GPIO_PORT_3 = (byte) 0x83;  //  (保留)GPIO口 走线从kl4周边分离
	
	/**
	 * 保留 gpio口
	 */
	final byte GPIO_PORT_5 = (byte) 0x85;

	/**
	 * 保留 gpio口
	 */
	final byte GPIO_PORT_7 = (byte) 0x87;

	/**
	 * 保留 gpio口
	 */
	final byte GPIO_PORT_8 = (byte) 0x88;

	/**
	 * 保留 gpio口
	 */
	final byte GPIO_PORT_9 = (byte) 0x89;

	//  P1220   GPIO1250 GPIO1220 1220保留 排针P13[17] 
	final byte GPIO_PORT_26 = (byte) 0x9A; //GPIO    kl4 pin3

	//  P1220   GPIO1250    GPIO1220 1220保留 排针P13[16] 
	final byte GPIO_PORT_27 = (byte) 0x9B; //GPIO    kl4 pin3

	/**
	 * GPIO_PORT_34 (0xA2) names the same pin as the bare value 34 used by
	 * P1220_INFRARED_POWER_PIN.
	 */
	final byte GPIO_PORT_34 = (byte) 0xA2;

	//  GPIO APP(用户可用返回键 | GPIO切换)   GPIO   排针P14[17] 1201专用 1251无gpio口输出
	final byte GPIO_PORT_43 = (byte) 0xAB;
	final byte GPIO_PORT_45 = (byte) 0xAD;
	final byte GPIO_PORT_46 = (byte) 0xAE;

	//  UTXD4 | URXD4    1251四通道串口输出 GPIO口    排针P14[17]排针P14[18] 
	//(专用串口API有过滤掉该gpio 请使用JAVA做法)    
	final byte GPIO_PORT_47 = (byte) 0xAF; 

	final byte GPIO_PORT_48 = (byte) 0xB0;
	/**
	 * 输入
	 */
	final byte INPUT = 0;
	/**
	 * 输出
	 */
	final byte OUTPUT = 1;
	//gpio mode 
	final short GPIOMODE_GPIO = 0;

	/**
	 * NA 高低电平
	 */
	final byte GPIO_0 = 0x00;
	/**
	 * NA 高低电平
	 */
	final byte GPIO_1 = 0x01;
	
	
	/**
	 * 1251引脚
	 * RFID_SW1 1251专用
	 */
	final byte RFID_POWER_PIN = GPIO_PORT_5;
	
	/**
	 * 1251引脚
	 * P1201 IO板开关A0
	 * gpio备用
	 */
	final byte P1201_SWITCH_A0 = GPIO_PORT_0;

	/**
	 * 1251引脚
	 * P1201 IO板开关A1
	 * gpio备用
	 */
    final byte P1201_SWITCH_A1 = GPIO_PORT_43;

	/**
	 * 1251引脚
	 * P1201 IO板上RS232串口下载串口
	 * gpio备用 串口备用
	 */
    final byte P1201_URXD2 = GPIO_PORT_47;

	/**
	 * 1251引脚
	 * P1201 IO板上RS232串口下载串口
	 * gpio备用 串口备用
	 */
    final byte P1201_UTXD2 = GPIO_PORT_48;
	
	/**
	 * 1220引脚
	 * <Big Power pin> This is a pin can be used for control high power device's power supply
	 */
	final byte P1220_INFRARED_POWER_PIN = 34;
	
	/**
	 * 1220引脚
	 * <Low Power pin> This is a pin can be used to turn on (high) and turn off (low).
	 */
	final byte P1220_INFRARED_SWITH_PIN = 0;
	/**
	 * 1220引脚
	 * This pin is a both Big and Low Power pin. this pin = 1, it means both two pins will toggle
	 */
	final byte P1220_INFRARED_SWITH = 3;
	
	/**
	 * ON and OFF are the level values 1 and 0 passed to writeIO, not pin numbers.
	 */
	final byte P1220_INFRARED_ON = GPIO_1;
	
	final byte P1220_INFRARED_OFF = GPIO_0;
}
