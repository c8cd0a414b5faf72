package com.ea.game;

public interface BlueToothListener
{
	public void bluetoothOnNotifyNewDeviceFound();
	
	public void bluetoothOnCompletedDeviceEnumeration();
	
	public void bluetoothOnNewConnection();
	
	/**
	 * OnNewPacketArrived, called each time a packet arrives
	 * @param packetData the received packet data
	 */
	public void bluetoothOnNewPacketArrived( byte[] packetData );

	/**
	 * Each time an error occurred, this will be notified
	 * @param e notifies the exception
	 * @param method the method in which the error occurred. see: BlueToothConnection
	 */
	public void bluetoothOnError( Exception e, int method );
	
	/**
	 * notifies the app that a confirmation packet was received
	 */
	public void bluetoothOnConfirmationPacketReceived();
	
	public void bluetoothOnConfirmationPacketSent();
}
