import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Label;
import java.awt.List;
import java.awt.TextField;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.text.DecimalFormat;
import java.util.Vector;

public class AppImpuesto extends Applet
{

    private int iRengActual = 0;
    private int iRengActualBase = 0;
    private boolean bAlert = false;
    /**
     * Each entry lines up by index with a row of lstDatos; the item listener reads the entry at
     * the selected list index.
     */
    private Vector vDatos = new Vector(100, 10);
    /**
     * Holds one itemCargoAbono per row of lstCargoAbono, in the same order. Both are always added
     * to and removed from at the same index.
     */
    private Vector vCargoAbono = new Vector(10, 10);
    private int[] aConceptoPersona = null;
    private TextField txtFecha = new TextField();
    private TextField txtCarg = new TextField();
    private TextField txtApp = new TextField();
    private TextField txtPagoIndebido = new TextField(); // calculado aritmeticamente
    private TextField txtFav = new TextField();
    private TextField txtMon = new TextField();
    private TextField txtNet = new TextField();
    private TextField txtCar = new TextField();
    private TextField txtConParcialidad = new TextField();
    private TextField txtSinParcialidad = new TextField();
    private Choice chImp = new Choice();
    private Choice chImpBase = new Choice();
    private Choice chTipo = new Choice();
    private Choice chCar = new Choice();
    private Choice chApp = new Choice();
    private Checkbox chkS = new Checkbox("Semestral", cbg, false); 
	private Checkbox chkLiq = new Checkbox();
	private Checkbox chkEjeDos = new Checkbox();
    private Label lblSuprCargoAbono   = new Label();
    private Button btBorraDatos = new Button();
	private Component oFocus = null;
	private List lstDatos = new ListaDatos(this);
	private List lstCargoAbono = new List();
	private DecimalFormat decimalFormat = new DecimalFormat();
	/**
	 * This field is static, so every instance of this class in the same class loader shares it. It
	 * starts as "M".
	 */
	private static String sTipoPersona = "M";

	class cItemListenerDatos implements ItemListener 
	{
		public void itemStateChanged(ItemEvent e)
		{
			int lineaSel = 0;
			String renglon = "";

			lineaSel = lstDatos.getSelectedIndex();
			renglon = ((itemDatos)vDatos.elementAt(lineaSel)).m_renglon;
			// Rows whose m_renglon is null, empty or "**" cannot be deleted.
			if (renglon == null || renglon.equals("**") || renglon.equals("") )
				{
				btBorraDatos.setEnabled(false);
				}
			else
			   	btBorraDatos.setEnabled(true);
		}
		}

    class cFocusCargoAbono implements FocusListener 
	{
		public void focusGained(FocusEvent e)
		{
			// While bAlert is set, these handlers do nothing.
			if (bAlert)
				return;
			
			if (lstCargoAbono.getItemCount()>0)
			   lblSuprCargoAbono.setVisible(true);
		}
		public void focusLost(FocusEvent e)
		{
			// Clearing the selection here means the Delete key handler finds no selected index and
			// does nothing after focus leaves the list.
			for (int i=0 ; i < lstCargoAbono.getItemCount() ;i++) 	lstCargoAbono.deselect(i);
			lblSuprCargoAbono.setVisible(false);
			txtPagoIndebido.setText("" + decimalFormat.format(pagoDeLoIndebido()) );
		}
	 
	}

	class cManejaChecks implements ItemListener {
		Checkbox	chk;
		String sPeriodo;
		int iCheck;

		cManejaChecks(Checkbox aChk, String aPeriodo) 	{
			chk = aChk;
			sPeriodo = aPeriodo;
			iCheck = 0;
		}
		cManejaChecks(int aCheck) 	{
             iCheck = aCheck;
		}

		public void itemStateChanged(ItemEvent e) {

			if (bAlert) return;
			String sCmp = "";
			String sPeriodoMi;
			if (iCheck == 0)
				{
				sPeriodoMi = "";
				if (sTipoPersona.equals("F"))
					sPeriodoMi = "PeriodosF";
				else
					sPeriodoMi = "PeriodosM";

				// Both substrings need the trimmed period text to be at least 5 characters long.
				// When chkS, person type "M" and these two characters all match, "SB" is loaded
				// whatever the checkbox state is.
				if ( chk.equals(chkS) && aImpuestosG[iRengActual][ traePosicion( sPeriodoMi ,1) ].trim().substring(4,5).equals("1") 
							&& aImpuestosG[iRengActual][ traePosicion( sPeriodoMi ,1) ].trim().substring(3,4).equals("0")  && sTipoPersona.equals("M"))
					{
					populatePeriodo("SB");
					}
				
				else
					{
					if ( chk.getState() )
						populatePeriodo( sPeriodo );
					else
						{
						if (  chk.equals(chkLiq) )
							populatePeriodo( "SA" );
						else 
							if ( chk.equals(chkEjeDos) )
								populatePeriodo( "TT" );
						}
					}

				if ( chkEjeDos.getState() ) 
					populaEjercicio( "TT" );

				}
			else if (iCheck == 1)
				{
					int izBn = validaExclusion( aConceptoPersona[chImp.getSelectedIndex()] );
					// validaExclusion returns -1 when nothing excludes the concept. The alert does
					// not stop the concept change that follows.
					if (izBn != -1)
					{
					oFocus=chImp;
					alert("Validación de Concepto.","Este concepto es excluido por: \n "+aImpuestosG[izBn][traePosicion("Nombre del Concepto", 1)]);
					}
					
					iRengActual = aConceptoPersona[chImp.getSelectedIndex()];
					
					// The cargo/abono entries and the amounts are cleared before the choices are
					// reloaded, so the list and the choices start out matching for the new row.
					vCargoAbono.removeAllElements();
					lstCargoAbono.removeAll();
					txtCar.setText("");
					txtFav.setText("");
					
					limpiaCampos(false);
					habilitaTipo(0);
					chTipo.select(0);
					
					mCarga_chCar();
					mCarga_chApp();
					
					deshabilitaCampos();
					chImp.requestFocus();

				}

			else if(iCheck == 2)
				{
				vCargoAbono.removeAllElements();
				lstCargoAbono.removeAll();
				txtCar.setText("");
				txtMon.setText("");
				txtFecha.setText("");
				
				// The "0" prefix makes an empty field parse as 0. If an amount in favour is
				// present, the method returns here, and the list has already been cleared.
				long mIgual = new Long("0" + sinComas(txtFav.getText())).longValue();
				if( mIgual > 0 ) 
					return;		
					
				txtFav.setText("");

				if (chTipo.getSelectedIndex() == 0)
					habilitaTipo(0);
				else if (chTipo.getSelectedIndex() == 1   )
					habilitaTipo(1);
				else if (chTipo.getSelectedIndex() == 2    )
					habilitaTipo(2);

				mCarga_chCar();
				mCarga_chApp();
				
				txtCar.requestFocus();
				}
			else if (iCheck == 3)
				{  
				// The concept row is the first column of the selected type plus one.
				iRengActualBase = Integer.valueOf(aTipoImpG[chImpBase.getSelectedIndex()][0]).intValue() + 1;
				mCarga_chImp();
				}
		}
}

	
	class cMovimiento implements FocusListener 
	{   	TextField tf;
		cMovimiento(TextField t) {
			tf = t;
		}

		 public void focusGained(FocusEvent e)
		 {
		 	if (bAlert) 
				return;

			// An amount in favour cannot be entered while cargo/abono entries exist, so focus
			// moves on to txtCar.
			if (tf == txtFav && lstCargoAbono.getItemCount()>0)
			{
				txtCar.requestFocus();
				return;
				}

			// Commas are removed while editing; focusLost formats the value again.
			tf.setText( sinComas(tf.getText()) );
			tf.setCaretPosition( tf.getText().length() );
			
		 }
		
		public void focusLost(FocusEvent e) 
		{ 
			if ( tf == txtApp || tf == txtCarg ) 
				{
				// Empty text parses as 0, and a zero amount blanks the field. The text must hold
				// digits only.
				if ( new Long( "0" + tf.getText() ).longValue() > 0 )
					{
					itemCargoAbono itmCAb = new itemCargoAbono();
					int iPosicion = 0;
					int iTiene = 0;
					int iCbo = 0;
					int iTipoAo = 0;
					int iPosCod = 0;
					
					if (tf == txtApp)
						{
						iCbo = 2;
						iPosicion = chApp.getSelectedIndex();
						iTipoAo = traePosicion( chApp.getItem(iPosicion),3 );
						
						// Column 2..9 maps to order code column + 10, so column 3 gives 13. Any
						// other column leaves the code at 0.
						switch (iTipoAo) 
								{
								case 2:
									iPosCod = 12;
									break;
	
								case 3:
									iPosCod = 13;
									break;
								case 4:
									iPosCod = 14;
									break;
								case 5:
									iPosCod = 15;
									break;
								case 6:
									iPosCod = 16;
									break;
								case 7:
									iPosCod = 17;
									break;
								case 8:
									iPosCod = 18;
									break;
								case 9:
									iPosCod = 19;
									break;
								}
							
						itmCAb.cargaDatos(  aAplicacionesG[iRengActual][iTipoAo] ,chApp.getItem(chApp.getSelectedIndex()), String.valueOf(2), tf.getText(), iPosCod );
						}
					else
						{
						iCbo = 1;
						iPosicion = chCar.getSelectedIndex();
						iTipoAo = traePosicion( chCar.getItem(iPosicion),2 );
						// For cargos, column 4..6 maps to column + 4, so column 5 gives 9.
						switch (iTipoAo) 
								{
								case 4:
									iPosCod = 8;
									break;

								case 5:
									iPosCod = 9;
									break;

								case 6:
									iPosCod = 10;
									break;
								}
					
						itmCAb.cargaDatos(  aCargosG[iRengActual][iTipoAo] ,chCar.getItem(chCar.getSelectedIndex()), String.valueOf(1) , tf.getText(), iPosCod );
						}
					
					
					mCargalstCargoAbono(itmCAb);
					// The chosen concept is removed from its choice so it cannot be added twice.
					// The Delete key adds it back.
					mBorraChoiceCargoAbono(iPosicion, iCbo);
					
					if (tf == txtApp)
						itmCAb = null;
					else 
						itmCAb = null;
					
							
					txtNet.setText(pagoNeto());
					txtFav.setEnabled(false);
					txtFav.setBackground(Color.gray);
					}
				else
					tf.setText("");
				}				
			
				  // revisar los campos validando su contenido una vez de abandonarlo
			if ( tf == txtConParcialidad || tf == txtMon  && chTipo.getSelectedIndex() > 0 && txtConParcialidad.getText().trim().length()>0
												|| txtCar.getText().trim().length()>0 && txtConParcialidad.getText().trim().length()>0   ) 
			{ 
				actualizaParcialidad(tf);
				}

			if (tf == txtFecha)
				validaRangoFecha( txtFecha.getText().trim(), false );
			else
				{
			
				long negro = 0;

				// dar formato a control
				negro = Long.valueOf( ("0" + tf.getText()).trim() ).longValue();

				String sMonto = "";
				
				if (negro > 0)
				   sMonto = decimalFormat.format(negro);
			    else
					{
					// A one-character zero in txtMon shows as "0". Any other zero or empty value
					// is blanked.
					if (tf == txtMon && tf.getText().length() == 1)
						sMonto = "0";
					else
					   sMonto = "";
					 }
					 
				tf.setText(sMonto);
				
				// While a partial amount exists, the net amount is left to actualizaParcialidad.
				if ( txtConParcialidad.getText().length() == 0 ) 
					txtNet.setText(pagoNeto());
				}
			}
   }
	
	static class cKeyListenerCargoAbono extends KeyAdapter
	{
	    private final AppImpuesto impuesto;
        cKeyListenerCargoAbono(AppImpuesto aImp) {
		    impuesto = aImp;
		}       
		public void keyReleased(KeyEvent e) 
		{
			String sCl = "";
			String sIte = "";
			int iSelec = 0;
			int iCodigo = e.getKeyCode();
			if (iCodigo == KeyEvent.VK_DELETE)
			{
				iSelec = impuesto.lstCargoAbono.getSelectedIndex();
				if (iSelec < 0) return;
				sCl = ((itemCargoAbono)impuesto.vCargoAbono.elementAt(iSelec)).m_choice;
				sIte = ((itemCargoAbono)impuesto.vCargoAbono.elementAt(iSelec)).m_desc;
				// m_choice is "1" for cargos and "2" for aplicaciones, as set when the entry was
				// created.
				if (sCl.equals("1"))
					{
					impuesto.chCar.setEnabled(true);
					impuesto.txtCarg.setEnabled(true);
					impuesto.txtCarg.setBackground(Color.white);
					impuesto.chCar.add(sIte);
					impuesto.chCar.select(sIte);
					impuesto.txtCarg.requestFocus();
					}
				else
					{
					impuesto.chApp.setEnabled(true);
					impuesto.txtApp.setEnabled(true);
					impuesto.txtApp.setBackground(Color.white);
					impuesto.chApp.add(sIte);
					impuesto.chApp.select(sIte);
					impuesto.txtApp.requestFocus();
					}
				
									impuesto.vCargoAbono.removeElementAt(iSelec);
				impuesto.lstCargoAbono.remove(iSelec);
			
				impuesto.txtNet.setText(impuesto.pagoNeto());
				if( impuesto.txtConParcialidad.isEnabled() )
					impuesto.actualizaParcialidad(impuesto.txtConParcialidad);
				
				int iPosi = impuesto.traePosicion("A Favor", 2);	
			
				// The amount in favour is enabled again only when no entries remain, the row has
				// an "A Favor" cargo and txtCar is empty.
				if ( impuesto.lstCargoAbono.getItemCount() <= 0 && impuesto.aCargosG[impuesto.iRengActual][iPosi] != null && impuesto.txtCar.getText().trim().length()<=0)
						impuesto.habilitaFavor(true);
				}
		 }
	  }
	  
           /* Listener que vigila se llenen los campos cargo abono y a favor 
               con la aplicacion del impuesto que se requiere, recalcula  pago neto
            */
	class cGral_Suma implements TextListener{
		    TextField tf;
		    cGral_Suma(TextField t) {
		       tf = t;
		    	}		
			public void textValueChanged(TextEvent e)  {
		        if (tf == txtFav)
					{
					if(tf.getText().trim().length()>0)
						habilitaCargo(false);
					else
						habilitaCargo(true);
					}		
				else
					if (tf == txtCar)
						{
						// txtCar and txtFav exclude each other, but only for rows whose cargo
						// column 2 is not null.
						if(tf.getText().trim().length()>0 && aCargosG[iRengActual][2] != null) 
							habilitaFavor(false);
						else
							if (aCargosG[iRengActual][2] != null && lstCargoAbono.getItemCount()<=0)
								habilitaFavor(true);
						
						txtPagoIndebido.setText("" + decimalFormat.format(pagoDeLoIndebido()) );
						}
					else
						txtPagoIndebido.setText("" + decimalFormat.format(pagoDeLoIndebido()) );
				
                long lNeto = Long.valueOf( sinComas(pagoNeto()));
				long lConP = Long.valueOf( sinComas("0" + txtConParcialidad.getText()));
				
				// A partial amount that is not below the net amount is discarded. For example, net
				// 500 with partial 500 clears both partial fields.
				if ( lNeto <= lConP )  {
				    txtConParcialidad.setText("");
					txtSinParcialidad.setText("");
					txtNet.setText(pagoNeto());
				} else
				    if ( txtConParcialidad.getText().length() == 0 ) 
						txtNet.setText(pagoNeto());
        	}
		}
		
		
		private void habilitaCargo(boolean valor){
			if (valor)  {
				txtCar.setBackground(Color.white);
				txtCarg.setBackground(Color.white);
				txtApp.setBackground(Color.white);
				// Amount and date are re-enabled only for types other than 0, and are disabled
				// only for type 0.
				if (chTipo.getSelectedIndex() != 0)
					deshabNormal(valor,Color.white);
			} else {
				txtCar.setText("");
				if (chTipo.getSelectedIndex() == 0)
					{
					deshabNormal(valor,Color.gray);
					}
				txtCar.setBackground(Color.gray);
				txtCarg.setBackground(Color.gray);
				txtApp.setBackground(Color.gray);	
				}
			txtCar.setEnabled(valor);
			txtCarg.setEnabled(valor);
			txtApp.setEnabled(valor);
			chTipo.setEnabled(valor);
			}

		private void deshabNormal(boolean  valor,Color color){
			txtMon.setEnabled(valor);
			txtMon.setBackground(color);
			// Text made only of spaces is cleared.
			if(txtMon.getText().trim().length()<=0)
				txtMon.setText("");
			txtFecha.setBackground(color); 
			if (txtFecha.getText().trim().length()<=0)
				txtFecha.setText("");
			txtFecha.setEnabled(valor);
			
			txtConParcialidad.setText("");
			txtSinParcialidad.setText("");
			}
		private void habilitaFavor(boolean valor){
			txtFav.setEnabled(valor);
			
			if (!valor) {
				txtFav.setText("");
				txtFav.setBackground(Color.gray);
			} else
				txtFav.setBackground(Color.white);
		  }
		
		class itemDatos 
		{
		protected String 	m_cve = "";
		protected String 	m_desc = "";
		protected String 	m_valor = "";
		protected String 	m_renglon = "";
		protected int 	m_orden = 0;
		/**
		 * cargaDatos resets this to 0.
		 */
		public int 	m_captura = 0;    
		protected void cargaDatos( String aCve, String aDesc, String aValor, String aRenglon, int aOrden ) {
				m_cve = aCve;
				m_desc = aDesc;
				m_valor = aValor;
				m_renglon = aRenglon;
				m_orden = aOrden;
				m_captura = 0;
				}
	
		}
        class itemCargoAbono
		{
			protected String 	m_cve = "";
			protected String 	m_desc = "";
			protected String 	m_choice = "";
			protected String 	m_monto = "";
			protected int 	m_orden = 0;
	
			protected void cargaDatos( String aCve, String aDesc, String aChoice, String aMonto, int aOrden) {
					m_cve = aCve;
					m_desc = aDesc;
					m_choice = aChoice;
					m_monto = aMonto;
					m_orden = aOrden;
					}
		}
}
