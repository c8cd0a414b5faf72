/*
 * Wraps JSR-82 Bluetooth L2CAP so the game can act as either client or server. The public request
 * methods only set static flags, and a worker thread started by the constructor polls those flags
 * and runs the matching underscore method, so discovery, connecting and accepting block that
 * worker rather than the caller. On the client side, SearchForDevices runs an inquiry, then a
 * service search on each found device, and stores the host names; ConnectToDevice then opens the
 * chosen service record's URL. On the server side, MakeThisDeviceDiscoverable opens a notifier and
 * waits for a peer. Once m_fullConnection is set, the loop polls for packets and sends
 * keep-alives, and all results and errors are reported through BlueToothListener.
 */
package com.ea.game;

import com.ea.sdk.SDKMIDlet;

import java.io.IOException;

import javax.bluetooth.BluetoothStateException;
import javax.bluetooth.DiscoveryAgent;
import javax.bluetooth.L2CAPConnection;
import javax.bluetooth.L2CAPConnectionNotifier;
import javax.bluetooth.LocalDevice;
import javax.bluetooth.RemoteDevice;
import javax.bluetooth.ServiceRecord;
import javax.bluetooth.UUID;
import javax.microedition.io.Connector;

class BlueToothConnection implements Runnable
{
	
	/**
	 * Used both as the inquiry access code and as the discoverable mode the server sets, so client
	 * and server must agree on it.
	 */
	private static final int CONNECTION_METHOD = DiscoveryAgent.GIAC;
	/**
	 * Received packets shorter than this are ignored, and both MTUs of the server URL are this
	 * plus 16, which is 48.
	 */
	public static final int PACKET_SIZE = 32;
	
	/**
	 * Number of failed send attempts before sendPacket reports an error and gives up.
	 */
	private static final int MAX_SEND_RETRIES = 20;
	private static final String SERVICE_ID = "f1fa12f1fa12f1fa12f1fa12f1fa12f1";
	private static final int MAX_TIME_SEARCH_DEVS = 20 * 1000; // milliseconds
	
	
	/**
	 * Milliseconds the worker sleeps on each loop pass before checking its request flags.
	 */
	private static final int SLEEP_TIME = 2;
	
	/**
	 * Codes passed as the second argument of bluetoothOnError.
	 */
	public final static int ERROR_NO_CONNECTABLE_DEVICES_FOUND   	= 1;
	public final static int ERROR_DEVICE_ENUMERATION_ERROR			= 2;
	public final static int ERROR_DURING_CONNECTION					= 3;
	public final static int ERROR_COLLECTING_PACKET					= 4;
	public final static int ERROR_NO_JSR82_SUPPORT					= 5;

	// Method states during enumeration
	private static final int STATE_CLIENT_SEARCH_DEVS = 1;
	private static final int STATE_CLIENT_SEARCH_SERVS = 2;
	private static final int STATE_CLIENT_CONNECTING = 3;
	private static final int STATE_CLIENT_CONNECTED = 4;
	
	private BlueToothListener m_callBackInst; // listener that will catch
												  // all responses
	private static SDKMIDlet m_Parent; // Main application instance

	// worker thread that processes the pending requests
	private Thread m_runThread = null;
	
	public static LocalDevice m_localDevice; // more info in the docs
	public static DiscoveryAgent m_discAgent; // more info in the docs

	public static InquiryListener m_inqListener; // our own class to listen for
													// devices found
	public static ServiceListener m_servListener; // our own class to listen
													 // for services found

	public static L2CAPConnection m_con = null; // connection to the other device

	/**
	 * -1 means no discovery step is active. closeBluetoothConnection reads this field to decide
	 * whether to cancel an inquiry or a service search.
	 */
	private static int m_state; // our current state. see before for details
	
	L2CAPConnectionNotifier m_notifier;

	/**
	 * Request flags are set by the public methods and cleared by the worker just before it acts on
	 * them. A request made while a blocking step runs is picked up on the next pass.
	 */
	private static boolean m_requestMakeThisDeviceDiscoverable = false;
	private static boolean m_requestScanForNewDevices = false;
	private static boolean m_requestConnectToDevice = false;
	private static boolean m_requestThreadKill = false;
	private static int m_requestConnectToDeviceId;
	
	public static String [] m_deviceNames;
	public static boolean m_fullConnection;
	private static boolean m_waitingConnection;
	/**
	 * A single 1024-byte buffer is reused for every receive. The listener gets this same array, so
	 * its contents are overwritten by the next packet.
	 */
	private static byte[] m_buffer;
	public static int m_numenumeratedDevices;
	/**
	 * Holds a truncated int of currentTimeMillis. GetConnectingTime subtracts a value truncated
	 * the same way, so short spans still come out right.
	 */
	private static int m_connectTime;
	private static int m_transID = 0;
	private static boolean m_searchForDevs = false;
	private static int m_timePacketLastReceived;
	/**
	 * If no data arrives for more than 5000 ms, checkforReceivedData sends a keep-alive.
	 */
	private static final int TIME_CHECK_CONNECTION = 5 * 1000;
	
	/**
	 * True only while checkforReceivedData is running.
	 */
	public static boolean m_checkingData = false;
	
	/**
	 * Constructor
	 * @param hostMidlet Main script midlet instance
	 * @param BlueToothListener BlueToothListener instance
	 */
	public BlueToothConnection( SDKMIDlet hostMidlet, BlueToothListener BlueToothListener )
	{
		m_Parent = hostMidlet;
		m_callBackInst = BlueToothListener;
		
		m_fullConnection = false;
		m_waitingConnection = false;
		m_requestScanForNewDevices = false;
		m_requestThreadKill = false;
		m_deviceNames = null;
		m_connectTime = 0;
		
		m_buffer = new byte[1024];
		
		m_state = -1;
		
		m_searchForDevs = false;
		
		m_runThread = new Thread( this );
		
		m_runThread.start();
	}

	/**
	 * Only raises a flag; the worker stops at the end of its current pass, which means after any
	 * blocking search, connect or accept returns.
	 */
	public void cancelThread()
	{
		m_requestThreadKill = true;
	}
	
	public void run()
	{
		while ( m_runThread != null )
		{
			try
			{
				Thread.sleep( SLEEP_TIME );
			}
			catch( Exception e )
			{
				
			}
			
			// On each pass the worker handles, in order, a scan, then a connect, then discoverable
			// mode, then a data poll, then the kill check. Each step blocks the loop until it
			// finishes.
			if ( m_requestScanForNewDevices )
			{
				m_requestScanForNewDevices = false;
				_SearchForDevices();
			}
			
			if ( m_requestConnectToDevice )
			{
				m_requestConnectToDevice = false;
				_ConnectToDevice( m_requestConnectToDeviceId );
			}
			
			if ( m_requestMakeThisDeviceDiscoverable )
			{
				m_requestMakeThisDeviceDiscoverable = false;
				_MakeThisDeviceDiscoverable();
			}
			
			// Data is read only while connected and while MainFrame's flag allows processing.
			if ( m_fullConnection && MainFrame.m_bluetoothSafeToProcessData )
				checkforReceivedData();
			
			if ( m_requestThreadKill )
			{
				m_runThread = null;
			}
		}
	}
	
	/**
	 * Requests an enumeration of all devices offering the service SERVICE_ID; the names are stored in m_deviceNames and m_numenumeratedDevices is set to the number of enumerated devices.
	 */
	public void SearchForDevices()
	{
		m_requestScanForNewDevices = true;
	}
	
	
	
	/**
	 * Enumerates all devices with service ID "f1fa12f1fa12f1fa12f1fa12f1fa12f1"
	 */
	private void _SearchForDevices()
	{
		MainFrame.m_bluetoothServs = 0;
		MainFrame.m_bluetoothDevs = 0;
		MainFrame.m_bluetoothServsSearched = 0;
		
		m_numenumeratedDevices = 0;
		
		// Marks the start point that GetConnectingTime measures from.
		m_connectTime = ( int )System.currentTimeMillis();
		
		// closeBluetoothConnection clears this flag to stop the loops below and to keep aborted
		// results from being published.
		m_searchForDevs = true;
		
		try
		{	
			m_localDevice = LocalDevice.getLocalDevice();
			m_discAgent = m_localDevice.getDiscoveryAgent();
			
			// make this device not discoverable while searching
			if ( m_localDevice.getDiscoverable() != DiscoveryAgent.NOT_DISCOVERABLE )
				m_localDevice.setDiscoverable( DiscoveryAgent.NOT_DISCOVERABLE );
			
			// start a search at devices
			m_inqListener = new InquiryListener();
			
			int startScan = 0;
			
			// Runs up to 10 rounds of inquiry plus service search, and stops early once any
			// service has been found.
			while ( startScan < 10 && m_searchForDevs) // trys 10 times to be safe
			{
				m_state = STATE_CLIENT_SEARCH_DEVS;
				
				// wait until inquiry is finished with devices
				synchronized ( m_inqListener )
				{
					// The inquiry is started while holding the listener's monitor, so a notify
					// from its callback cannot come before the wait below begins.
					m_discAgent.startInquiry( CONNECTION_METHOD, m_inqListener );
					try
					{
						m_inqListener.wait( 0 );
					}
					catch ( InterruptedException e )
					{
					}
				}
				
				// search for services
				UUID[] uuids = new UUID[ 1 ];
			
				uuids[ 0 ] = new UUID( "f1fa12f1fa12f1fa12f1fa12f1fa12f1", false );
			
				// closeBluetoothConnection may null this field from another thread, and the search
				// then ends without any callback.
				if ( m_inqListener == null )
					return;
			
				m_servListener = new ServiceListener();
				m_servListener.m_servsFound = 0;
			
				m_state = STATE_CLIENT_SEARCH_SERVS;
				
				int count = 0;
				
				// The device count is read once, so devices added during the loop are not
				// searched.
				int cachedDeviceSize = m_inqListener.cached_devices.size();
				
				while ( count < cachedDeviceSize && m_searchForDevs )
				{
					// search each cached device for the service
					synchronized ( m_servListener )
					{
						RemoteDevice rd = ( RemoteDevice )m_inqListener.cached_devices.elementAt( count );
					
						MainFrame.m_bluetoothServsSearched++;
					
						// The transaction ID is kept so that closeBluetoothConnection can cancel
						// this search.
						m_transID = m_discAgent.searchServices( null, uuids, rd, m_servListener );
						try
						{
							m_servListener.wait();
						}
						catch ( InterruptedException e )
						{
						}
					}
					
					count++;
				}
				
				// Stops retrying as soon as a service is found, or when a close has dropped the
				// listener.
				if ( m_servListener == null || m_servListener.m_servsFound != 0 )
					break;
				
				startScan++;
			}
			
			m_state = -1;
			
			if ( m_searchForDevs )
			{
				// now scan all them devices
				m_numenumeratedDevices = m_servListener.m_servsFound;
			
				m_deviceNames = null;
				m_deviceNames = new String[ m_numenumeratedDevices ];
								
				for ( int i = 0; i < m_numenumeratedDevices ; i++ )
				{
					try
					{
						m_deviceNames[ i ] = m_servListener.m_foundServs[ i ]
								.getHostDevice().getFriendlyName( false );
					}
					catch ( IOException e )
					{
						m_deviceNames[ i ] = m_servListener.m_foundServs[ i ]
								.getHostDevice().getBluetoothAddress();
					}
					
					m_callBackInst.bluetoothOnNotifyNewDeviceFound();
				}
			
				m_state = -1;
			
				// Zero services is reported as an error instead of a completed enumeration.
				if ( m_numenumeratedDevices == 0 )
					m_callBackInst.bluetoothOnError( null, ERROR_NO_CONNECTABLE_DEVICES_FOUND );
				else m_callBackInst.bluetoothOnCompletedDeviceEnumeration();
				
				m_searchForDevs = false;
			}
		}
		catch ( Exception e )
		{
			m_callBackInst.bluetoothOnError( e, ERROR_DEVICE_ENUMERATION_ERROR );
		}
	}

	/**
	 * Requests a connection to the given enumerated device. see: BlueToothListener
	 * @param idx id of the found and enumerated device
	 */
	public void ConnectToDevice( int idx )
	{
		m_requestConnectToDevice = true;
		m_requestConnectToDeviceId = idx;
	}
	
	/**
	 * idx indexes m_servListener.m_foundServs, so a search must have completed with no close in
	 * between. For example, idx 0 opens the first found service.
	 */
	private void _ConnectToDevice( int idx )
	{
		// Resetting both times makes the keep-alive timer start from the moment of connecting.
		m_timePacketLastReceived = m_connectTime = ( int )System.currentTimeMillis();
		try
		{
			// Asks for no authentication or encryption and does not require the master role.
			m_con = ( L2CAPConnection )Connector.open( m_servListener.m_foundServs[ idx ].getConnectionURL( ServiceRecord.NOAUTHENTICATE_NOENCRYPT, false ) );
			// The listener is told about the connection before m_fullConnection turns on packet
			// polling.
			m_callBackInst.bluetoothOnNewConnection();
			m_fullConnection = true;
		}
		catch ( Exception e )
		{
			m_callBackInst.bluetoothOnError( e, ERROR_DURING_CONNECTION );
			m_fullConnection = false;
		}
	}
	
	/**
	 * Requests that this device becomes discoverable and waits for an incoming connection. see: BlueToothListener
	 */
	public void MakeThisDeviceDiscoverable()
	{
		m_requestMakeThisDeviceDiscoverable = true;
	}
	
	private void _MakeThisDeviceDiscoverable()
	{
		m_connectTime = ( int )System.currentTimeMillis();
		try
		{
			m_localDevice = LocalDevice.getLocalDevice();
			 
			// A false return counts as failure only if the device is not already in that
			// discoverable mode.
			if ( !m_localDevice.setDiscoverable( CONNECTION_METHOD ) )
			{
				if ( ( m_localDevice.getDiscoverable() != CONNECTION_METHOD ) )
				{
					m_fullConnection = false;
					m_waitingConnection = false;
					m_callBackInst.bluetoothOnError( null, ERROR_NO_CONNECTABLE_DEVICES_FOUND );
					return;
				}
			}
				
			UUID[] uuids = new UUID[ 1 ];
			
			uuids[ 0 ] = new UUID( SERVICE_ID, false );

			// Publishes an L2CAP server under SERVICE_ID with no security and 48-byte receive and
			// transmit MTUs.
			String url = "btl2cap://localhost:" + uuids[ 0 ].toString() +
				";name=FIFA10;master=false;authenticate=false;" +
				"authorize=false;encrypt=false;" +
				"ReceiveMTU=" + ( PACKET_SIZE + 16 ) + ";TransmitMTU=" + ( PACKET_SIZE + 16 );
			
			m_waitingConnection = true;
			
			m_notifier = ( L2CAPConnectionNotifier )Connector.open( url );
			
			// A close on another thread may have cleared this flag while the notifier was opening;
			// if so, the accept is skipped.
			if ( m_waitingConnection )
			{
				// Blocks the worker until a client connects.
				m_con = m_notifier.acceptAndOpen();
				
				// Discoverability is dropped once a peer has connected.
				if ( m_localDevice.getDiscoverable() != DiscoveryAgent.NOT_DISCOVERABLE )
					m_localDevice.setDiscoverable( DiscoveryAgent.NOT_DISCOVERABLE );
				
				m_fullConnection = true;
				
				m_callBackInst.bluetoothOnNewConnection();
			}
		}
		catch ( Exception e )
		{
			m_fullConnection = false;
			m_waitingConnection = false;
			
			m_callBackInst.bluetoothOnError( e, ERROR_DURING_CONNECTION );
		}
	}
		
	/**
	 * Closes connections, if any
	 */
	public void closeBluetoothConnection()
	{
		// Clearing these flags first lets the worker's search loops exit.
		m_fullConnection = false;
		
		m_searchForDevs = false;
		
		if ( m_state == STATE_CLIENT_SEARCH_DEVS )
		{
			m_discAgent.cancelInquiry( m_inqListener );
			// Calls the listener's completion handler directly with code 7 after cancelling, then
			// clears its cached devices.
			m_inqListener.inquiryCompleted( 7 );
			m_inqListener.cached_devices.removeAllElements(); 
		}
		else if ( m_state == STATE_CLIENT_SEARCH_SERVS )
			m_discAgent.cancelServiceSearch( m_transID );
		
		if ( m_discAgent != null )
		{
			if ( m_state == STATE_CLIENT_SEARCH_DEVS )
				m_discAgent.cancelInquiry( m_inqListener );
			
			m_discAgent = null;
		}
		
		// A BluetoothStateException from turning off discoverability is ignored so that the rest
		// of the teardown still runs.
		try
		{
			if ( m_localDevice != null )
			{
				m_localDevice.setDiscoverable( DiscoveryAgent.NOT_DISCOVERABLE );
				m_localDevice = null;
			}
		}
		catch ( BluetoothStateException be )
		{
			
		}
					
		if ( m_inqListener != null )
			m_inqListener = null;

		if ( m_servListener != null )
			m_servListener = null;
		
		if ( m_notifier != null )
		{
			try
			{
				m_notifier.close();
				m_notifier = null;
			}
			catch ( Exception e )
			{
				
			}
		}
				
		if ( m_con != null )
		{
			try
			{
				m_con.close();
				m_con = null;
			}
			catch ( Exception e )
			{
				
			}
		}
		
		m_waitingConnection = false;
		m_requestScanForNewDevices = false;
		// The kill request is cleared only when the worker has already stopped, so a pending stop
		// for a running worker is kept.
		if ( m_runThread == null )
			m_requestThreadKill = false;
		m_connectTime = 0;
		m_numenumeratedDevices = 0;
		m_state = -1;
	}
	
	
	/**
	 * Starts a check if new data arrived
	 */
	private void checkforReceivedData()
	{
		// stores data when received
		m_checkingData = true;

		byte[] receivedData = m_buffer;
		
		int ct = ( int )System.currentTimeMillis();
		
		try
		{
			// When ready() is true, receive will not block the worker.
			if ( m_con != null && m_con.ready() )
			{
				m_timePacketLastReceived = ct;
				
				int size = m_con.receive( receivedData );
				
				// The whole 1024-byte buffer is passed on, and only its first size bytes are new.
				if ( size >= PACKET_SIZE )
				{
					m_callBackInst.bluetoothOnNewPacketArrived( receivedData );
				}
			}
			else if ( m_con != null && !m_con.ready() )
			{
				// For example, with the last packet at 1000 and the time now 6001, the gap of 5001
				// is over 5000, so a keep-alive is sent and the timer resets, making the next one
				// due after 11000.
				if ( ct - m_timePacketLastReceived > TIME_CHECK_CONNECTION )
				{
					m_timePacketLastReceived = ct;
					
					// send keep-alive packet, indicating that this is still alive
					MainFrame.bluetoothSendData( MainFrame.m_bluetoothDataToSend, 6 );
				}
			}
			else if ( m_con == null )
			{
				m_callBackInst.bluetoothOnError( null, ERROR_COLLECTING_PACKET );
			}
		}
		catch ( Exception e )
		{
			m_callBackInst.bluetoothOnError( e, ERROR_COLLECTING_PACKET );
		}
		
		m_checkingData = false;
	}

	/**
	 * Retries at once with no delay. If m_con is null, the NullPointerException is caught like any
	 * send failure, so after 20 tries the error callback fires. Returns 0 whether the send worked
	 * or not.
	 */
	public int sendPacket( byte[] data )
	{
		boolean sent = false;
		int triesCount = 0;
		
		while ( !sent )
		{
			try
			{
				m_con.send( data );
				sent = true;
				
				break;
			}
			catch ( Exception e )
			{
				// try to resend
				triesCount++;
				
				if ( triesCount == MAX_SEND_RETRIES )
				{
					m_callBackInst.bluetoothOnError( e, ERROR_COLLECTING_PACKET );
					return 0;
				}
			}
		}
		
		return 0;
	}
	
	/**
	 * Elapsed milliseconds since the last search, connect or discoverable start. After a close,
	 * m_connectTime is 0, so this returns the truncated current time.
	 */
	public int GetConnectingTime()
	{
		return ( ( int )System.currentTimeMillis() ) - m_connectTime;
	}
	
	/**
	 * Returns the shared array itself, which each completed search replaces.
	 */
	public String[] getEnumeratedDeviceNames()
	{
		return m_deviceNames;
	}
	
	public int getNumEnumeratedDevices()
	{
		return m_numenumeratedDevices;
	}
}
