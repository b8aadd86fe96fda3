import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.StringTokenizer;
import java.util.Vector;

public class AppImpuesto extends Applet
{
  private boolean bAlert = false;
  /**
   * Holds itemCargoAbono entries and grows by 10.
   */
  private Vector vCargoAbono = new Vector(10, 10);
  private TextField txtPagoIndebido = new TextField();
  private TextField txtFav = new TextField();
  private TextField txtMon = new TextField();
  private TextField txtNet = new TextField();
  private TextField txtCar = new TextField();
  private TextField txtConParcialidad = new TextField();
  private TextField txtSinParcialidad = new TextField();
  private Choice chTipo = new Choice();
  private Label lblExc = new Label();
  private Label lblFav = new Label();
  private Label lblMon = new Label();
  private Label lblNet = new Label();
  private Label lblCar = new Label();
  private Component oFocus = null;
  private Component oFocusC = null;
  private DecimalFormat decimalFormat = new DecimalFormat();

  // Item de cargo o abono
  class itemCargoAbono
  {
    // Clave, descripcion, valor Choice, SubTotal, orden original de la lista de combo
    protected String m_cve = "",m_desc = "",m_choice = "",m_monto = "";
    protected int m_orden = 0;

    protected void cargaDatos(String cve,String desc,String choice,String monto,int orden)
    {
      m_cve    = cve;
      m_desc   = desc;
      m_choice = choice;
      m_monto  = monto;
      m_orden  = orden;
    }
  }

  /**
   * Returns the length of the longest label among the rows that are shown, and never less than 17,
   * the length of "Cantidad a Cargo:".
   */
  private int calculaLargo()
  {
    int izoLargo = 0;
    String sFormat = "";
    String sMsg;

    // Calcular valor de texto mas largo
    if (! txtCar.getText().trim().equals(""))
    {
      sMsg = lblCar.getText();
      if (sMsg.length() > izoLargo)
        izoLargo = sMsg.length();
    }

    if (! txtFav.getText().trim().equals(""))
    {
      sMsg = lblFav.getText();
      if (sMsg.length() > izoLargo)
        izoLargo = sMsg.length();
    }

    for (int iCont=0; iCont<vCargoAbono.size(); iCont++)
    {
      itemCargoAbono itEnt = (itemCargoAbono)vCargoAbono.elementAt(iCont);
      String sMsg1 = itEnt.m_desc;
      if (sMsg1.length() > izoLargo)
        izoLargo = sMsg1.length();
    }

    // Calcular valor a cargo parcialidad
    sMsg = "Cantidad a Cargo:";
    int izoLargoCar = (sMsg.length() > izoLargo) ? sMsg.length() : izoLargo;

    // Calcular valor procesado 
    if( ((chTipo.getSelectedIndex() == 1) && 
            (txtMon.getText().equals("") || txtMon.getText().equals("0"))) ||
          ((chTipo.getSelectedIndex() == 2) && txtMon.getText().equals("0")) )
    {
      sMsg = lblMon.getText();
      if (sMsg.length() > izoLargoCar)
        izoLargoCar = sMsg.length();
    }
    else if (! (txtMon.getText().equals("") || txtMon.getText().equals("0")))
    {
      sMsg = lblMon.getText();
      if (sMsg.length() > izoLargoCar)
        izoLargoCar = sMsg.length();
    }

    if (! (txtPagoIndebido.getText().equals("") ||
            txtPagoIndebido.getText().equals("0")) )
    {
      sMsg = lblExc.getText();
      if (sMsg.length() > izoLargoCar)
        izoLargoCar = sMsg.length();
    }
    
    sMsg = lblNet.getText();
    if (sMsg.length() > izoLargoCar)
      izoLargoCar = sMsg.length();

    return izoLargoCar;
  }

  //
  // Metodo alert(): genera una alerta en una ventana emergente modal.
  // Parametros provistos por el metodo: titulo de la alerta.
  //	y mensaje.
  //
  private void alert(String titulo, String sMensaje)
  {
    // While a dialog is open, any further call does nothing, so dialogs never stack.
    if (bAlert)
      return;

    bAlert = true;

    setEnabled(false);

    Component c = (Component)getParent();
    // The dialog needs a Frame owner, so walk up the parents until one is found. If none is found,
    // c ends up null.
    while ((c != null) && (! (c instanceof Frame)))
      c = c.getParent();

    Alert a = new Alert(this, (Frame)c, titulo, sMensaje, "Aceptar");
    // A modal dialog blocks here until it is hidden, so the applet is enabled again only after the
    // user answers.
    a.setVisible(true);

    setEnabled(true);

    bAlert = false;

    // Focus goes back once to the component stored before the call, and the field is then cleared.
    if (oFocus != null)
    {
      oFocus.requestFocus();
      oFocus = null;
    }
  }

  //
  // Metodo confirm(): genera una confirmacion en una ventana emergente modal.
  // Parametros provistos por el metodo: titulo de confirmacion.
  //	y mensaje.
  //
  private boolean confirm(String titulo, String sMensaje)
  {
    // A call made while a dialog is already open counts as a cancel.
    if (bAlert)
      return false;

    bAlert = true;

    setEnabled(false);

    Component c = (Component)getParent();
    while ((c != null) && (! (c instanceof Frame)))
      c = c.getParent();

    Alert a = new Alert(this, (Frame)c, titulo, sMensaje, "Aceptar", "Cancelar");
    a.setVisible(true);

    setEnabled(true);

    bAlert = false;

    if (oFocusC != null)
    {
      oFocusC.requestFocus();
      oFocusC = null;
    }

    return a.getResult();
  }

  private boolean calculaConParcialidad()
  {
    boolean bResultado = false;

    long lTotalMP, lTotalPagoMon, lTotalPagoMonCP, lTotalCont;
    String sMonto, sConParcialidad;

    // Prefixing "0" lets an empty field parse as zero; a leading zero does not change the value
    // Long.valueOf returns.
    sMonto = "0" + sinComas(txtMon.getText());

    try
    {
      // Convierte cadena.
      sConParcialidad = "0" + sinComas(txtConParcialidad.getText());

      lTotalPagoMon = Long.valueOf(sMonto.trim()).longValue();
      lTotalPagoMonCP = Long.valueOf(sConParcialidad.trim()).longValue();
      lTotalCont = totalContribuciones() - totalFormasPago();
      lTotalMP = lTotalCont - lTotalPagoMon;

      // True only if the partial payment is positive and strictly below what remains. Example:
      // contributions 1000, payment forms 200, txtMon 300 give 500, so 100 passes and 500 fails.
      if (lTotalPagoMonCP > 0 && lTotalPagoMonCP < lTotalMP )
      {
        bResultado = true;
      }
    }
    catch (NumberFormatException nfe)
    {
      alert("Error.", "Excepción al formatear un número.\n(" + nfe.getMessage() + ")");
    }

    return bResultado;
  }

  private String calculaSinParcialidad()
  {
    long lTotalMP, lTotalPagoMon, lTotalPagoMonCP, lTotalCont;
    String sMonto, sConParcialidad;

    sMonto = "0" + sinComas(txtMon.getText());

    try
    {
      // Convierte cadena.
      sConParcialidad = "0" + sinComas(txtConParcialidad.getText());

      lTotalPagoMon = Long.valueOf(sMonto.trim()).longValue();
      lTotalPagoMonCP = Long.valueOf(sConParcialidad.trim()).longValue();
      lTotalCont = totalContribuciones() - totalFormasPago();
      // What is left after both payments. With the figures above and a partial of 100, this gives
      // 400.
      lTotalMP = lTotalCont - (lTotalPagoMon + lTotalPagoMonCP);

      // Gives "0" when there is no partial payment or nothing is left over, so callers can always
      // parse the result.
      if (lTotalPagoMonCP > 0 && lTotalMP > 0 )
        return sinComas(decimalFormat.format(lTotalMP));
      else
        return sinComas("0");
    }
    catch (NumberFormatException nfe)
    {
      alert("Error.", "Excepción al formatear un número.\n(" + nfe.getMessage() +")");
      return "0";
    }
  }

  private void actualizaParcialidad(TextField txtFocus)
  {
    String sParc;
    sParc = "" + txtFocus.getText();
    sParc = sParc.trim();
    if (! sParc.equals(""))
    {
      // Calcula Parcialidad con parcialidad
      if (calculaConParcialidad())
      {
        String sCad = calculaSinParcialidad();
        if (Long.valueOf(sCad.trim()).longValue() > 0)
        {
          long l = Long.valueOf(sCad.trim()).longValue();
          txtSinParcialidad.setText(decimalFormat.format(l));
          // The net field shows the partial amount itself, not the full net payment.
          long lCona = Long.valueOf(sinComas("0" + txtConParcialidad.getText().trim())).longValue();
          txtNet.setText(decimalFormat.format(lCona));
        }
        else
        {
          txtSinParcialidad.setText("");
        }
      }
      else
      {
        // Solo pago x parcialidad
        if ( (Long.valueOf(sinComas(pagoNeto()))).longValue() <
              (Long.valueOf(sinComas("0" + txtConParcialidad.getText().trim()))).longValue() )
        {
          txtSinParcialidad.setText("");
          txtNet.setText(pagoNeto());
          txtConParcialidad.requestFocus();
        }
      }
    }
    else
    {
      // Borra campo de importe sin parcialidad
      if (txtConParcialidad.getText().trim().length() < 1)
      {
        txtSinParcialidad.setText("");
      }
    }
  }

  // ListaDatos ///////////
  static class ListaDatos extends List
  {
    private final AppImpuesto app;
    Dimension size;

    ListaDatos(AppImpuesto parent)
    {
      super();
      app = parent;
      size = new Dimension(350, 10);
    }

    /**
     * Both the current and the older size method return the same fixed size, so layouts that call
     * either one agree.
     */
    public Dimension getPreferredSize()
    {
      return size;
    }

    public Dimension preferredSize()
    {
      return size;
    }
  }
  // Fin ListaDatos ///////////

  // Alert
  static class Alert extends Dialog implements ActionListener
  {
    private final AppImpuesto app;
    Button b1 = null, b2 = null;
    /**
     * Starts true. Only a click on something other than b1 makes it false.
     */
    boolean result = true;

    public Alert(AppImpuesto parent, Frame f, String titulo, String mensaje, String caption1)
    {
      super(f, titulo, true);
      app = parent;
      initWindow(mensaje, caption1, null);
    }

    public Alert(AppImpuesto parent, Frame f, String titulo, String mensaje, String caption1, String caption2)
    {
      super(f, titulo, true);
      app = parent;
      initWindow(mensaje, caption1, caption2);
    }

    public void initWindow(String mensaje, String caption1, String caption2)
    {
      Panel temp, c, b;
      Font f;
      StringTokenizer parser = null;

      // A Label cannot wrap, so each line becomes its own label. Empty lines produce no label.
      parser = new StringTokenizer(mensaje, "\n", false);
      temp = new Panel();
      c = new Panel();
      f = new Font("Dialog", Font.PLAIN, 14);
      ((BorderLayout)(getLayout())).setHgap(5);
      b = temp;
      // One column with as many rows as there are lines.
      b.setLayout(new GridLayout(0, 1));

      while(parser.hasMoreTokens())
      {
        Label l = new Label(parser.nextToken());
        l.setFont(f);
        b.add(l);
      }

      b = c;
      b.setLayout(new FlowLayout());
      b1 = new Button(caption1);
      b1.addActionListener(this);
      b.add(b1);

      if(caption2 != null)
      {
        b2 = new Button(caption2);
        b2.addActionListener(this);
        b.add(b2);
      }

      // Empty side panels leave a margin around the text.
      add("East", new Panel());
      add("West", new Panel());
      add("Center", temp);
      add("South", c);
      pack();
      Toolkit tk = getToolkit();
      // pack() must run first so the size is known before centering on the screen.
      int xnew = (tk.getScreenSize().width - this.getSize().width)/2;
      int ynew = (tk.getScreenSize().height - this.getSize().height)/2;
      setLocation(xnew, ynew);
    }

    public void actionPerformed(ActionEvent ae)
    {
      Object oSource = ae.getSource();

      if(oSource == b1)
        result = true;
      else
        result = false;

      setVisible(false);
    }

    public boolean getResult()
    {
      return result;
    }

  }
  // Fin Alert
}
