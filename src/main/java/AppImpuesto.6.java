import java.applet.Applet;
import java.awt.Choice;
import java.awt.Component;
import java.awt.TextField;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Calendar;
import java.util.Vector;

public class AppImpuesto extends Applet {
    private String sMensaje = "";
    private boolean bAlert = false;
    /**
     * Starts with room for 100 items and grows by 10.
     */
    private Vector vDatos = new Vector( 100, 10);
    private int [] aCtrlPeriodo = null;

    private TextField       txtRfc                  = new TextField( );
    private TextField       txtRazon                = new TextField( );
    private TextField       txtPaterno              = new TextField( );
    private TextField       txtMaterno              = new TextField( );
    private TextField       txtNombre               = new TextField( );
    private TextField       txtRfc2                 = new TextField( );
    private TextField       txtFecha                = new TextField( );

    private Choice          chPer                   = new Choice( );
    private Choice          chEje                   = new Choice( );

    private Component       oFocus                  = null;
    private Component       oFocusC                 = null;
    
    class itemDatos {
    protected String m_cve="";
    protected String m_desc="";
    protected String m_valor="";
    protected String m_renglon="";
    protected int    m_orden=0;
    public  int    m_captura=0;
    /**
     * Loading an item always resets m_captura to 0.
     */
    protected void cargaDatos(String cve, String desc, String valor, String renglon,int orden ) {
            m_cve = cve;
            m_desc = desc;
            m_valor = valor;
            m_renglon = renglon;
            m_orden  = orden;
            m_captura = 0;
            
            }
    }

    /**
     * Empty text counts as valid. Checks run in order and stop at the first failure, so at most
     * one alert is shown, and only when bFoco is true.
     */
    private boolean validaRangoFecha( String sFecha, boolean bFoco ) {
        String sDia = "", sMes = "", sAnio = "";
        boolean bRegresa = true; 
        // oFocus points at the date field during validation and is cleared again when no alert was
        // requested.
        oFocus = txtFecha;
        if ( (sFecha.length() <= 0) ) {
            return true;
        }
        if (sFecha.length() != 10) {
            if ( bFoco)
            alert( "Validación ", "Fecha de Pago con Anterioridad inválida. \n Formato (dd/mm/aaaa)." ); 
            bRegresa = false;
        } else {
                if  (sFecha.length() == 10 && (!sFecha.substring(2,3).equals("/") || !sFecha.substring(5,6).equals("/"))) {
                        if ( bFoco)
                                alert( "Validación" ,"Fecha de Pago con Anterioridad inválida. \n Formato (dd/mm/aaaa)." );
            bRegresa = false;
        } else {
                                                                                                                        // FechaValida takes year, month and day in that
                                                                                                                        // order, and its message in sMensaje is shown as is.
                                                                                                                        if (!FechaValida( sFecha.substring(6,10), sFecha.substring(3,5), sFecha.substring(0,2) )) {
                                                                                                                                        if ( bFoco)
                                                                                                                                                alert( "Validación ", sMensaje );
                            bRegresa = false;
            } else {
                // A true result from fechaCorriente in mode 2 rejects the date, while in mode 1 a
                // false result rejects it.
                if ( true && fechaCorriente( sFecha, 2 ) ) {
                                                                                                                                        if ( bFoco)
                                    alert( "Validación ","Fecha de Pago con Anterioridad inválida.\n(La fecha no debe ser menor al 01/03/2002)." );
                                 bRegresa = false;
                }
                    
                if ( bRegresa != false &&  !fechaCorriente( sFecha, 1 ) ) {
                                                                                                                                        if ( bFoco)
                                        alert( "Validación ","Fecha de Pago con Anterioridad inválida.\n(La fecha no debe ser mayor al día de hoy)." );
                                    bRegresa = false;
                }
                    
                if ( bRegresa != false &&  !fechaPeriodo( sFecha ) ) {
                                                                                                                                        if ( bFoco)
                                        alert( "Validación ","Fecha de Pago con Anterioridad inválida.\n(La fecha no debe ser menor al inicio del período)." );
                                    bRegresa = false;
                }
            }                   
        }
        }
                                                                                                                
        if ( bFoco == false )
                oFocus = null;
        return bRegresa;
    }

    private boolean fechaPeriodo( String sCampoFecha ) {
        int     iAnioFecha  = 0,    iMesFecha = 0,      iDiaFecha = 0;
        Calendar cFecha = Calendar.getInstance( );
        Calendar cPeriodo = Calendar.getInstance( );
        int     iRegresa = 0;
        String  sPeriodos = "",   sPerInferior = "", sPerSuperior = "";
        // The selected period maps through aCtrlPeriodo to a row of aPeriodosG. Column 3 must hold
        // at least four characters: the first two are the starting month and the next two the
        // ending month.
        sPeriodos       = aPeriodosG[ aCtrlPeriodo[ chPer.getSelectedIndex( ) ] ][ 3 ];
        sPerInferior    = sPeriodos.substring( 0, 2 );
        sPerSuperior    = sPeriodos.substring( 2, 4 );

        // The date is expected to be already checked as dd/mm/aaaa. A non-digit part throws
        // NumberFormatException.
        iAnioFecha  = (int)Integer.valueOf( sCampoFecha.substring(6,10) );
        iMesFecha   = (int)Integer.valueOf( sCampoFecha.substring(3,5) ) - 1;
        iDiaFecha   = (int)Integer.valueOf( sCampoFecha.substring(0,2) );
        // clear() zeroes the time fields, so a date equal to the period start compares equal
        // instead of later.
        cFecha.clear();
        cFecha.set(iAnioFecha, iMesFecha, iDiaFecha);

        cPeriodo.clear();
        // A period code of zero accepts any date.
        if (convierteAInt(sPeriodos) != 0 ) {
                iAnioFecha = 0;
                // When the starting month is greater than the ending month, the period crosses a
                // year end and starts in the year before the selected one. For example, "1102"
                // with selected year Y starts on the first of November of Y-1.
                if (convierteAInt( sPerInferior ) <= convierteAInt( sPerSuperior ) ) {
                        iAnioFecha = (int)convierteAInt( chEje.getItem( chEje.getSelectedIndex( ) ) );
                } else {
                        iAnioFecha = (int)convierteAInt( chEje.getItem( chEje.getSelectedIndex( ) ) ) - 1;
                        }
                // Calendar months are zero-based, hence the minus one. The period always starts on
                // day 1.
                cPeriodo.set(iAnioFecha, (convierteAInt(sPerInferior) - 1 ) , 1 ) ;
                if (cPeriodo.before(cFecha) || cPeriodo.equals(cFecha)) {
                iRegresa = 1;
                }else {
                        iRegresa = 0;
                }
        } else {
                 iRegresa = 1;
        }
        return iRegresa == 1;
    }   

    /**
     * Parses the comma-separated exclusion list of row renglon, so "3,12" gives {3, 12} and a
     * missing list gives an empty array. An empty item, as between two commas, throws
     * NumberFormatException. More items than aImpuestosG has rows overflow the array.
     */
    private Integer[] leeExclusion (int renglon) {    
        String   Exclu          = "";
        String  sCombo          = "";
        StringBuffer sbExclu        = new StringBuffer();
        int valor = 0;
        StringBuffer datos = null;
        int i1=-1;
        int total = 0;
        // Column index of "Exclusiones" in aImpuestosG.
        int excluido = traePosicion("Exclusiones",1);    ;
        Exclu = aImpuestosG[renglon][excluido];
        if (Exclu == null) {
          return new Integer[0];
        }
        Integer[] aExclusiones = new Integer[ aImpuestosG.length ];
        StringBuffer buffer = new StringBuffer("");
        String caracter ="";        
        for (int k=0; k < Exclu.length(); k++) {
          caracter = Exclu.substring(k, (k+1));          
          if (!caracter.equals(",")) {
                buffer.append(caracter);    
                if (k==Exclu.length()-1) {
                  i1++;
                  aExclusiones[i1] = new Integer(buffer.toString());
                  buffer = new StringBuffer("");
                }
          } else {
                i1++;
                aExclusiones[i1] = new Integer(buffer.toString());
                buffer = new StringBuffer("");
          }
        }        

        // Entries are filled from the front, so the first null marks the end of the parsed list.
        for (int m=0; m < aExclusiones.length; m++) {
            if (aExclusiones[m] == null) {
                break;
            }
            total++;
        }        
        
        Integer[] aimpresion = new Integer[total];        
        for (int m=0; m < aimpresion.length; m++) {
            aimpresion[m] = aExclusiones[m];
        }

        buffer = null;
        aExclusiones =null;
        return aimpresion;
    }

    /**
     * Returns the row number of the first captured item whose exclusion list holds impuesto, or -1
     * if none does. Items with no row, an empty row or "**" are skipped, and any other row must be
     * numeric.
     */
    private int validaExclusion(int impuesto) {
          String   Exclu          = "";
          itemDatos oDatosC = null;
          int datos=0;
          for (int i=0; i < vDatos.size(); i++) {
              oDatosC = (itemDatos)vDatos.elementAt(i);
            String renglon=oDatosC.m_renglon;
            if (renglon != null  &&  !(renglon.equals("**")) && !(renglon.equals(""))   ) {
                 Integer[] aExclusiones = leeExclusion(new Integer(renglon).intValue());
          
                 for (int j=0; j < aExclusiones.length; j++) {              
  
                   // The Integer is unboxed, so values are compared, not references.
                   if (aExclusiones[j] == impuesto) {
                      aExclusiones = null;
                      datos = new Integer(renglon).intValue();
                      return datos;
                   }
               }
           }
      
           }
          return -1;
    }


        class cGral_ManejaTeclas implements KeyListener{
        TextField       tf;

        cGral_ManejaTeclas (TextField tf) {
            this.tf = tf;
        }

        public void keyReleased( KeyEvent evtObjEvent ) {
        }

        public void keyPressed( KeyEvent evtObjEvent ) {
            char cTecla = ' ';

            // While an alert is shown every key is swallowed.
            if  ( bAlert == true ) {
                evtObjEvent.consume( );
                return;
            }

            cTecla = ( char )evtObjEvent.getKeyChar( );
            String  sStr = tf.getText( );
            // Shift+Insert and Ctrl+V are blocked so pasted text cannot skip the per-key character
            // and length filters.
            if ( evtObjEvent.getKeyCode( ) == KeyEvent.VK_INSERT && evtObjEvent.isShiftDown( ) ) {
                evtObjEvent.consume( );
                return;
            }

            if ( evtObjEvent.getKeyCode( ) == KeyEvent.VK_V && evtObjEvent.isControlDown( ) ) {
                evtObjEvent.consume( );
                return;
            }

            if  (  evtObjEvent.getKeyCode( ) == KeyEvent.VK_END ||
                   evtObjEvent.getKeyCode( ) == KeyEvent.VK_HOME ||
                   evtObjEvent.getKeyCode( ) == KeyEvent.VK_LEFT ||
                   evtObjEvent.getKeyCode( ) == KeyEvent.VK_RIGHT ||
                   evtObjEvent.getKeyCode( ) == KeyEvent.VK_DELETE ||
                   evtObjEvent.getKeyCode( ) == KeyEvent.VK_BACK_SPACE ||
                   evtObjEvent.getKeyCode( ) == KeyEvent.VK_SHIFT ) {   //manda la tecla sin evento
                return;
            }
            
        // Enter acts as Tab in every field except the date, which handles Enter below after
        // validating.
        if ((evtObjEvent.getKeyChar()) == '\n' && tf != txtFecha) {
                evtObjEvent.consume( );
                tf.transferFocus( );
                return;
            }

            if ((evtObjEvent.getKeyChar()) == '\b' ) {
                return;
            }            
            // Tab out of the date field is cancelled when the date is invalid, keeping focus
            // there.
            if ( evtObjEvent.getKeyCode( ) == KeyEvent.VK_TAB ) {
                if (tf == txtFecha ) {
                        if ( !validaRangoFecha( txtFecha.getText( ).trim( ), true ) ) {
                                evtObjEvent.consume( );
                        }                       
                    }
                return;
            }
            int iLength2 = 0;
            String sStr2 = "";
            int iPos = 0;
            
            
            // Accent keys are swallowed so no combining accent reaches the field.
            if ( cTecla == 0xb4 || cTecla == 0x60 || cTecla == 0xa8 )   {                   //´, `, ¨ 
                evtObjEvent.consume( );
                return;
            }

            if ( tf == txtRfc || tf == txtRfc2  ) {
                iPos = tf.getCaretPosition( );  
                // The length check runs before the key is added, so up to 13 characters fit here.
                // Names take 60 and the company name 120 the same way.
                if ( BuscEspec( String.valueOf( cTecla ), "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789Ñ&" ) && ( sStr.length( ) ) <= 12 ) ;
                else {
                    evtObjEvent.consume( );
                    return;
                }
                return;
            }
            if ( tf == txtNombre || tf == txtPaterno || tf == txtMaterno || tf == txtRazon ) {
                iPos = tf.getCaretPosition( ); 
                sStr2 = "";
                int iLength = ( tf != txtRazon ? 59 : 119 );
                if ( tf == txtRazon ) {
                    sStr2 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789Ñ&@'%#¡!., +$-/\"";
                } else {
                    if ( tf == txtPaterno || tf == txtMaterno ) {
                        sStr2 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ Ñ'&";
                    } else {
                        sStr2 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ. Ñ'&";
                    }
                }
                if ( BuscEspec( String.valueOf( cTecla), sStr2) && sStr.length( ) <= iLength ) ;
                else {
                    evtObjEvent.consume( );
                    return;
                }
                return;
            }
            
            if ( cTecla == '/' && tf != txtFecha) {
                evtObjEvent.consume( );
                return;
            }
            iPos = tf.getCaretPosition( );  
            
            if ( tf == txtFecha ) {
                if ((evtObjEvent.getKeyChar()) == '\n') {
                        evtObjEvent.consume( );                 
                        if ( validaRangoFecha( txtFecha.getText( ).trim( ), true ) ) {
                                txtFecha.transferFocus( );
                        }
                        return;
                }
                // At most 10 characters, the length of dd/mm/aaaa.
                if (  sStr.length( ) > 9 || !BuscEspec( String.valueOf( cTecla ), "0123456789/" ) ) {
                    evtObjEvent.consume( );
                    return;
                }
                if ( BuscEspec( String.valueOf( cTecla ), "0123456789/" ) ) {
                    // After the first digit of the day or month, the second digit is inserted with
                    // a slash appended, so typing 1 then 5 gives "15/". The slash goes at the end
                    // and the caret moves there.
                    if (tf.getText().length() == 1 || tf.getText().length() == 4) {
                            evtObjEvent.consume( );
                            tf.setText(tf.getText().substring(0,iPos) + cTecla + tf.getText().substring(iPos) + "/");
                            tf.setCaretPosition(tf.getText().length() );
                    }
                } else {
                    return;
                }
                return;
            }else {                                
                    // Other fields take digits only, up to 14 characters.
                    if(!(sStr.length( ) <= 13 && BuscEspec( String.valueOf( cTecla ), "0123456789") ))
                        evtObjEvent.consume( );
                    return;
                }
        }

        /**
         * Repeats the character and length limits of keyPressed on the typed character. Backspace
         * always passes.
         */
        public void keyTyped( KeyEvent evtObjEvent ) {
            char cTecla = ' ';

            if ((evtObjEvent.getKeyChar()) == '\b' ) {
                return;
            }
            cTecla = ( char )evtObjEvent.getKeyChar( );
            String  sStr = tf.getText( );
            int iLength = 0;
            int iLength2 = 0;
            String sStr2 = "";
            if ( tf == txtRfc || tf == txtRfc2 ) {
                iLength = 12;
                sStr2 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789Ñ&";
            } else {
                if ( tf == txtRazon ) {
                        iLength = 119;
                        sStr2 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789Ñ&@'%#¡!., +$-/\"";
                } else {
                        if ( tf == txtNombre || tf == txtPaterno || tf == txtMaterno ) {
                                iLength = 59;
                                if (tf == txtPaterno || tf == txtMaterno)
                                        sStr2 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ Ñ'&";
                                else
                                        sStr2 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ. Ñ'&";
                        } else {
                                if ( tf == txtFecha) {
                                        // A limit of 9 on the text before the key gives 10
                                        // characters.
                                        iLength = 9;
                                        sStr2 = "0123456789/";
                                }else{
                                        iLength = 13;
                                        sStr2 = "0123456789";
                                }
                        }
                }
            }
            if ( BuscEspec( String.valueOf( evtObjEvent.getKeyChar( ) ), sStr2) && sStr.length( ) <= iLength) ;
            else evtObjEvent.consume( );
        }
    }

    static class cComp_Mouse extends MouseAdapter {
                private final AppImpuesto app;
                Component  cObjeto;

        cComp_Mouse (AppImpuesto app,Component  obj) {
          this.app = app;
          cObjeto = obj;
        }

        public void mouseReleased( MouseEvent evtObjMouse ) {
        // Popup triggers are consumed so no context menu opens on release.
        if ( evtObjMouse.isPopupTrigger( ) ) {
                    evtObjMouse.consume( );
                    return;
        }
        }

        /**
         * Remembers the clicked component. A click elsewhere while the date field holds an invalid
         * date is consumed and alerted. An empty date or a click on the date field clears oFocusC.
         */
        public void mousePressed( MouseEvent evtObjMouse ) {
                 app.oFocusC = cObjeto;
                 String  sPeriodo = app.txtFecha.getText( ).trim( );
                 if ( sPeriodo.length( ) > 0 && app.oFocusC != app.txtFecha) {
                     if ( !app.validaRangoFecha( sPeriodo, true ) ) {
                         evtObjMouse.consume( );
                     }
                 } else {
                     app.oFocusC = null;
                 }
         return;
        }
    }

    static class cFocusRFC extends FocusAdapter {
        TextField       tf;
        private final AppImpuesto app;

        cFocusRFC (AppImpuesto app, TextField tf) {
          this.app = app;
            this.tf = tf;
        }

        /**
         * RFC text is stored trimmed and in upper case when the field loses focus.
         */
        public void focusLost( FocusEvent evFocus ) {
                    tf.setText( tf.getText( ).trim( ).toUpperCase( ) );
                }

                public void focusGained(FocusEvent evFocus) {
                        if ( app.bAlert == true )
                        ;
                    }
    }

  static class cFocusChoice extends FocusAdapter {
    private final AppImpuesto app;
    cFocusChoice(AppImpuesto app) {
      this.app = app;
    }
         public void focusLost( FocusEvent evFocus ) {            
        }


        public void focusGained( FocusEvent evFocus ) {
                    if(app.bAlert == true)
                        ;
                    
                }
    }
}
